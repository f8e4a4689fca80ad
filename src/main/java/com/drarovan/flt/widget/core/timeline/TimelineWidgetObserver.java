package com.drarovan.flt.widget.core.timeline;

import unnamed.WidgetObserver;

/**
 * Follows the state of a timeline widget.
 */
class TimelineWidgetObserver implements WidgetObserver {

    final AbstractTimelineWidget widget;

    TimelineWidgetObserver(final AbstractTimelineWidget widget) {
        this.widget = widget;
    }
}
