package com.drarovan.flt.widget.core.timeline;

import unnamed.AutomationLane;
import unnamed.EditorContext;

/**
 * The lane of the arrangement's own automation (its volume): the curve through its points, which
 * the select and draw tools draw, drag and bend (see AutomationTimelineBase).
 */
public class TopLevelAutomationTimeline extends EventModel {

    public static TopLevelAutomationTimeline create(final EditorContext context) {
        final TopLevelAutomationTimeline lane = new TopLevelAutomationTimeline();
        lane.setContext(context);
        return lane;
    }

    protected TopLevelAutomationTimeline() {
    }

    @Override
    public AutomationLane getAutomation() {
        return getEditSession().getDocument().getAutomation();
    }

    @Override
    protected boolean supportsEditing() {
        return true;
    }

    @Override
    public long getPreferredHeight() {
        return scale(60L);
    }
}
