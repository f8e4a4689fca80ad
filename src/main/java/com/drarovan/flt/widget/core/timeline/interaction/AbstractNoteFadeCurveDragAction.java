/*
 * Fade-curve drag action for notes: it keeps AbstractFadeCurveDragAction's behaviour and only
 * overrides getSelectionKinds to report the six note kinds (start, end, velocity, duration, pitch,
 * curve).
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget;

import unnamed.EventSource;
import unnamed.NoteDurationKind;
import unnamed.NoteEndKind;
import unnamed.NoteCurveKind;
import unnamed.NoteStartKind;
import unnamed.NoteVelocityKind;
import unnamed.NotePitchKind;
import unnamed.SelectionKind;

public abstract class AbstractNoteFadeCurveDragAction extends AbstractFadeCurveDragAction
{
    public static final SelectionKind[] SELECTION_KINDS = {
            NoteStartKind.get(), NoteEndKind.get(), NoteVelocityKind.getInstance(),
            NoteDurationKind.get(), NotePitchKind.get(), NoteCurveKind.getInstance()};


    /**
     * Passes the widget and event source through unchanged; this class keeps no state of its own.
     */
    public AbstractNoteFadeCurveDragAction(AbstractTimelineWidget widget, EventSource events)
    {
        super(widget, events);
    }


    @Override
    public SelectionKind[] getSelectionKinds()
    {
        return SELECTION_KINDS;
    }
}
