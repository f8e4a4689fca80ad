package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.base.geom.DoublePoint;

import unnamed.DragMode;
import unnamed.ExpressionEvent;
import unnamed.HitItem;

/**
 * Drags the values of expression events (those selected, else the one pressed) up and down by
 * the change of value under the pointer, as EventDragInteraction drags automation points; a
 * preview until the release makes it one undo step.
 */
public class ExpressionValueDragAction extends EventDragInteraction {

    public ExpressionValueDragAction(final ExpressionLane lane, final DragMode mode, final ExpressionEvent event, final List selection,
            final DoublePoint press, final double time) {
        super(lane, "Change expression", eventsOf(selection, event));
    }

    /**
     * The events of the selection (the events of its hit items), else the one pressed.
     */
    private static List eventsOf(final List selection, final ExpressionEvent event) {
        final List events = new ArrayList();
        for (final Object selected : selection) {
            events.add(selected instanceof HitItem ? ((HitItem) selected).getEvent() : selected);
        }
        if (events.isEmpty() && event != null) {
            events.add(event);
        }
        return events;
    }
}
