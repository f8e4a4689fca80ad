/*
 * Event-time drag for time-signature events in the arranger. Each editing phase calls the base
 * implementation first and then mirrors it on the selection's drag selection: begin with the
 * dragged list, update with the dragged-to time, and end or cancel. The generic begin, which takes
 * an Object anchor, casts it and routes to the typed overload.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.CursorStyles;
import com.drarovan.flt.widget.core.timeline.ArrangerWidget;
import com.drarovan.windowing_system.MouseCursorStyle;

import java.util.List;

import unnamed.DragEvent;
import unnamed.DragMoveEvent;
import unnamed.SelectionKind;
import unnamed.SelectionKinds;
import unnamed.SelectionModel;
import unnamed.TimeSignatureEvent;

public class TimeSignatureEventDragAction extends AbstractEventTimeDragAction {
    /**
     * A shared array returned as is by getSelectionKinds; its only element is the time-signature
     * kind.
     */
    public static final SelectionKind[] SELECTION_KINDS = {SelectionKinds.timeSignature()};


    public TimeSignatureEventDragAction(ArrangerWidget timeline, SelectionModel selectionModel, double minDistance,
                                        MouseCursorStyle cursorStyle) {
        super(timeline, selectionModel, minDistance);
    }

    @Override
    public SelectionKind[] getSelectionKinds() {
        return SELECTION_KINDS;
    }


    public void beginEventEditing(DragEvent event, TimeSignatureEvent anchor, List dragged) {
        super.beginEventEditing(event, anchor, dragged);
        // The drag selection starts only after the base begin has run.
        getSelection().getDragSelection().beginDrag(dragged);
    }

    @Override
    public void finishEventEditing() {
        super.finishEventEditing();
        getSelection().getDragSelection().endDrag();
    }

    @Override
    public void cancelEventEditing() {
        super.cancelEventEditing();
        getSelection().getDragSelection().cancelDrag();
    }

    @Override
    protected void continueEventEditing(double draggedTo, DragMoveEvent event) {
        super.continueEventEditing(draggedTo, event);
        // The drag selection follows the same dragged-to time the base edit just used.
        getSelection().getDragSelection().updateDrag(draggedTo);
    }


    @Override
    public MouseCursorStyle getMouseCursorStyle() {
        return CursorStyles.TIME_SIGNATURE_DRAG;
    }

    @Override
    public void beginEventEditing(DragEvent event, Object anchor, List dragged) {
        // Throws ClassCastException if the anchor is not a TimeSignatureEvent.
        beginEventEditing(event, (TimeSignatureEvent) anchor, dragged);
    }
}
