/*
 * Drags the end of a loop marker in the arranger, reusing EventEndDragAction's behaviour and
 * reporting only the loop kind as its selection kind.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.ArrangerWidget;

import unnamed.EventSource;
import unnamed.LoopKind;
import unnamed.SelectionKind;

public class ArrangerLoopEndDragAction extends EventEndDragAction
{
    public static final SelectionKind[] SELECTION_KINDS = {LoopKind.get()};


    public ArrangerLoopEndDragAction(ArrangerWidget w, EventSource eventSource, double initialCursorX)
    {
        super(w, eventSource, initialCursorX);
    }


    @Override
    public SelectionKind[] getSelectionKinds()
    {
        return SELECTION_KINDS;
    }

}
