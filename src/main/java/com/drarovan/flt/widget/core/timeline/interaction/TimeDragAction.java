package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.TimelineWidget;

import unnamed.DragMoveEvent;
import unnamed.Interaction;
import unnamed.ReleaseEvent;
import unnamed.SelectionRange;

/**
 * A drag along the ruler from a time: a drag selects the time range from it to the snapped time
 * under the pointer and makes it the timeline's active range, which the lanes draw; a click moves
 * the play position there.
 */
public class TimeDragAction extends Interaction {

    private final double time;

    private boolean dragged;

    public TimeDragAction(final double time) {
        this.time = time;
    }

    @Override
    public void onDragMove(final DragMoveEvent move) {
        final TimelineWidget widget = (TimelineWidget) getHost();
        if (getDragDistance() >= widget.toUnits(5L)) {
            dragged = true;
        }
        if (dragged) {
            final double to = widget.snapTime(widget.xToTime(move.getX()), move.getModifiers());
            widget.getProject().selectRange(Math.min(time, to), Math.max(time, to));
            widget.getTimeline().setActiveRange(new SelectionRange(Math.min(time, to), Math.max(time, to)));
            dirty = true;
        }
    }

    @Override
    public void onMouseReleased(final ReleaseEvent release) {
        if (!dragged) {
            ((TimelineWidget) getHost()).getContext().getPlaybackController().setPosition(time);
        }
        super.onMouseReleased(release);
    }
}
