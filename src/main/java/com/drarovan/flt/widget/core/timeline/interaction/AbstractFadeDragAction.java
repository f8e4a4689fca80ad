package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.FadeWidget;

import unnamed.EventSource;

/**
 * A drag of the fades of the events of a source, on a fade widget, from the time it was pressed
 * at (the shift): of their fade ins, or with negative, of their fade outs.
 */
public abstract class AbstractFadeDragAction extends DragHandler {

    private final FadeWidget widget;

    private final EventSource events;

    private final double shift;

    private final boolean negative;

    protected AbstractFadeDragAction(final FadeWidget widget, final EventSource events, final double shift, final boolean negative) {
        this.widget = widget;
        this.events = events;
        this.shift = shift;
        this.negative = negative;
    }

    public FadeWidget getWidget() {
        return widget;
    }

    public EventSource getEvents() {
        return events;
    }

    public double getShift() {
        return shift;
    }

    public boolean isNegative() {
        return negative;
    }
}
