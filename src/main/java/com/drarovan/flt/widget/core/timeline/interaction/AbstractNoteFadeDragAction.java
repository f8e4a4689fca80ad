/*
 * Fade drag action for notes: construction and dragging are left to AbstractFadeDragAction, and
 * this class only overrides getSelectionKinds to report the six note kinds.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.FadeWidget;

import unnamed.EventSource;
import unnamed.NoteDurationKind;
import unnamed.NoteEndKind;
import unnamed.NoteCurveKind;
import unnamed.NoteStartKind;
import unnamed.NoteVelocityKind;
import unnamed.NotePitchKind;
import unnamed.SelectionKind;

public abstract class AbstractNoteFadeDragAction extends AbstractFadeDragAction
{
    public static final SelectionKind[] SELECTION_KINDS = {
        NoteStartKind.get(), NoteEndKind.get(), NoteVelocityKind.getInstance(), 
        NoteDurationKind.get(), NotePitchKind.get(), NoteCurveKind.getInstance()};


    /**
     * shift and negative are forwarded untouched to the parent constructor, which alone interprets
     * them.
     */
    public AbstractNoteFadeDragAction(FadeWidget fadeWidget, EventSource events, double shift, boolean negative)
    {
        super(fadeWidget, events, shift, negative);
    }


    @Override
    public SelectionKind[] getSelectionKinds()
    {
        return SELECTION_KINDS;
    }
}
