package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.Arrays;

import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

import unnamed.DragMoveEvent;
import unnamed.EditSession;
import unnamed.ObjectModel;
import unnamed.TimedObject;

/**
 * Drags the boundary of two touching events: the end of the first and the start of the second
 * move together to the snapped time under the pointer, a preview of the session until the
 * release makes it one undo step.
 */
public class BoundaryDrag extends EditDrag {

    private final TimedObject first;

    private final TimedObject second;

    private final ObjectModel model;

    private final double boundary;

    public BoundaryDrag(final CoreDataObject first, final CoreDataObject second, final ObjectModel model, final double boundary) {
        this.first = (TimedObject) first;
        this.second = (TimedObject) second;
        this.model = model;
        this.boundary = boundary;
    }

    @Override
    public void onDragMove(final DragMoveEvent event) {
        final TimelineWidget widget = (TimelineWidget) getHost();
        final double time = widget.snapTime(widget.xToTime(event.getX()), event.getModifiers());
        preview(((CoreNode) first).getAncestor(EditSession.class), "Move boundary", Arrays.asList(first, second), value -> {
            final double at = Math.max(first.getStart(), Math.min(second.getEnd(), value));
            first.setEnd(at);
            second.trimStart(at, true, model, second.getStart(), 0);
        }, time);
    }
}
