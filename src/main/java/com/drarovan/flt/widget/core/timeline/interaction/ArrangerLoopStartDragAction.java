/*
 * Drags the start of a loop marker in the arranger. All editing is done by EventStartDragAction:
 * the overrides here pass each call straight to it, and only getSelectionKinds differs, reporting
 * just the loop kind.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.ArrangerWidget;

import java.util.List;

import unnamed.LoopMarkerEvent;
import unnamed.EventSource;
import unnamed.LoopKind;
import unnamed.SelectionKind;
import unnamed.DragEvent;
import unnamed.DragMoveEvent;

public class ArrangerLoopStartDragAction extends EventStartDragAction
{
    public static final SelectionKind[] SELECTION_KINDS = {LoopKind.get()};


    public ArrangerLoopStartDragAction(ArrangerWidget w, EventSource lane, double cursorPosition)
    {
        super(w, lane, cursorPosition);
    }


    @Override
    public SelectionKind[] getSelectionKinds()
    {
        return SELECTION_KINDS;
    }


    /**
     * Typed entry point; hands the marker to the parent's implementation through super.
     */
    public void beginEventEditing(DragEvent event, LoopMarkerEvent loopMarker, List events)
    {
        super.beginEventEditing(event, loopMarker, events);
    }


    @Override
    public void finishEventEditing()
    {
        super.finishEventEditing();
    }


    @Override
    public void cancelEventEditing()
    {
        super.cancelEventEditing();
    }

    

    @Override
    protected void continueEventEditing(double cursorX, DragMoveEvent dragEvent)
    {
        super.continueEventEditing(cursorX, dragEvent);
    }


    /**
     * Untyped overload for callers holding an Object; it casts to LoopMarkerEvent, so any other
     * type raises ClassCastException.
     */
    @Override
    public void beginEventEditing(DragEvent event, Object loopMarker, List events)
    {
        beginEventEditing(event, (LoopMarkerEvent) loopMarker, events);
    }

}
