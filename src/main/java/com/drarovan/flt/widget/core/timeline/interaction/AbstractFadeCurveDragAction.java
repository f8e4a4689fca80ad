package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget;

import unnamed.EventSource;

/**
 * A drag of the fade curves of the events of a source, on a timeline widget.
 */
public abstract class AbstractFadeCurveDragAction extends DragHandler {

    private final AbstractTimelineWidget widget;

    private final EventSource events;

    protected AbstractFadeCurveDragAction(final AbstractTimelineWidget widget, final EventSource events) {
        this.widget = widget;
        this.events = events;
    }

    public AbstractTimelineWidget getWidget() {
        return widget;
    }

    public EventSource getEvents() {
        return events;
    }
}
