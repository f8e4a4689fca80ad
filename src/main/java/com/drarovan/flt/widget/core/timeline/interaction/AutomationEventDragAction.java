/*
 * Moves one automation point as a previewed edit: beginEventEditing keeps the anchor and opens a
 * preview whose apply step writes the stored value and time to the point. Each updateEditEvents
 * recomputes those fields from the pointer and then refreshes the preview. beginEventEditing has
 * to run before any update, because it sets the point being edited.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.List;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.AutomationTimelineBase;
import com.drarovan.windowing_system.Cursor;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.SystemCursors;

import unnamed.AutomationCurve;
import unnamed.AutomationEvent;
import unnamed.AutomationLane;
import unnamed.AutomationTarget;
import unnamed.DragInput;
import unnamed.DragMode;
import unnamed.DragPosition;
import unnamed.Grid;
import unnamed.Lane;
import unnamed.Modifiers;
import unnamed.Selection;

/**
 * Drags an automation point: its value follows the pointer's height and, in MOVE mode, its time
 * the pointer's snapped time; a preview until the drag finishes as one undo step.
 */
public class AutomationEventDragAction extends DragHandler {

    private final AutomationTimelineBase base;

    private final AutomationLane lane;

    private final DragMode mode;

    /**
     * Cursor shown during the drag; a subclass can replace it through setCursorStyle.
     */
    private MouseCursorStyle cursorStyle = SystemCursors.DRAG;

    private AutomationEvent event;

    /**
     * Starts at the point's own time, so outside MOVE mode the apply step writes the time back
     * unchanged.
     */
    private double dragTime;

    private double dragValue;

    public AutomationEventDragAction(final AutomationTimelineBase base, final AutomationLane lane, final AutomationCurve curve,
            final AutomationTarget target, final DoublePoint press, final DragMode mode, final boolean duplicate,
            final boolean snap, final double value, final double time) {
        this.base = base;
        this.lane = lane;
        this.mode = mode;
    }

    public AutomationEventDragAction(final AutomationTimelineBase base, final Lane lane, final Grid curve, final Selection selection,
            final DoublePoint press, final Modifiers modifiers, final boolean duplicate, final boolean duplicateOnDrag,
            final double diffFromCenter, final double zoomLevel) {
        // Always uses VALUE mode with snapping on, so drags built this way change only the value;
        // the lane and grid must be an AutomationLane and an AutomationCurve, or the casts throw.
        this(base, (AutomationLane) lane, (AutomationCurve) curve, base.getTarget(), press, DragMode.VALUE, duplicate, true,
            diffFromCenter, zoomLevel);
    }

    protected void setCursorStyle(final Cursor cursor) {
        cursorStyle = cursor;
    }

    @Override
    public MouseCursorStyle getMouseCursorStyle() {
        return cursorStyle;
    }

    public AutomationLane getLane() {
        return lane;
    }

    @Override
    public void beginEventEditing(final DragPosition mouseAt, final Object anchor, final List eventsToEdit) {
        event = (AutomationEvent) anchor;
        dragTime = event.getTime();
        // The apply step ignores its argument and reads the fields, so each preview shows the
        // latest pointer values.
        startPreview(base.getEditSession(), "Move point", eventsToEdit, ignored -> {
            event.setValue(dragValue);
            event.setTime(dragTime);
        });
    }

    @Override
    public void updateEditEvents(final DragInput how) {
        dragValue = base.yToValue(how.getY());
        if (mode == DragMode.MOVE) {
            dragTime = base.snapTime(base.xToTime(how.getX()), how.getModifiers());
        }
        // The number passed is not read by the apply step; the fields set above carry the change.
        updatePreview(0.0);
    }
}
