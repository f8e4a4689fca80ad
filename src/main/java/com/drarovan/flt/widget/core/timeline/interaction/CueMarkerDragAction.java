package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.flt.widget.core.timeline.CueMarkerLane;
import com.drarovan.windowing_system.Cursor;
import com.drarovan.windowing_system.MouseCursorStyle;

import unnamed.DragInput;
import unnamed.DragPosition;
import unnamed.MarkerItem;
import unnamed.Project;

/**
 * Drags cue markers along the ruler: the one pressed goes to the snapped time under the pointer,
 * less where on it it was pressed, and the other dragged ones move with it (the project's drag
 * selection).
 */
public class CueMarkerDragAction extends DragHandler {

    private final CueMarkerLane lane;

    private final Project project;

    private final double offset;

    private final Cursor cursor;

    public CueMarkerDragAction(final CueMarkerLane lane, final Project project, final double offset, final Cursor cursor) {
        this.lane = lane;
        this.project = project;
        this.offset = offset;
        this.cursor = cursor;
    }

    @Override
    public void beginEventEditing(final DragPosition mouseAt, final Object anchor, final List eventsToEdit) {
        final List dragged = new ArrayList();
        dragged.add(anchor);
        for (final Object event : eventsToEdit) {
            if (event != anchor && event instanceof MarkerItem) {
                dragged.add(event);
            }
        }
        project.getDragSelection().beginDrag(dragged);
    }

    @Override
    public void updateEditEvents(final DragInput how) {
        project.getDragSelection().updateDrag(lane.snapTime(lane.xToTime(how.getX()) - offset, how.getModifiers()));
    }

    @Override
    public void finishEventEditing() {
        project.getDragSelection().endDrag();
    }

    @Override
    public void cancelEventEditing() {
        project.getDragSelection().cancelDrag();
    }

    @Override
    public MouseCursorStyle getMouseCursorStyle() {
        return cursor;
    }
}
