package com.drarovan.flt.widget.core.timeline;

import unnamed.ObjectValue;
import unnamed.ValueListener;

/**
 * Repaints a timeline widget when what it listens to (its editor's time axis) changes.
 */
class TimelineValueListener implements ValueListener {

    private final AbstractTimelineWidget widget;

    TimelineValueListener(final AbstractTimelineWidget widget) {
        this.widget = widget;
    }

    @Override
    public void valueChanged(final ObjectValue value) {
        widget.refresh();
    }
}
