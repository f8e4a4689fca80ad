/*
 * Fixes the selection kinds reported by note drag handlers to the six note kinds, so every
 * subclass inherits the same list.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.NoteDurationKind;
import unnamed.NoteEndKind;
import unnamed.NoteCurveKind;
import unnamed.NoteStartKind;
import unnamed.NoteVelocityKind;
import unnamed.NotePitchKind;
import unnamed.SelectionKind;

public abstract class AbstractNoteDragAction extends DragHandler
{
    public static final SelectionKind[] SELECTION_KINDS = {
            NoteStartKind.get(), NoteEndKind.get(), NoteVelocityKind.getInstance(),
            NoteDurationKind.get(), NotePitchKind.get(), NoteCurveKind.getInstance()};


    @Override
    public SelectionKind[] getSelectionKinds()
    {
        // Returns the shared array itself, not a copy, so writing to it affects every instance.
        return SELECTION_KINDS;
    }
}
