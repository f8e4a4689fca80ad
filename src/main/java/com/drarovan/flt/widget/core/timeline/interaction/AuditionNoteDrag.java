package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.Set;

import com.drarovan.flt.widget.core.timeline.NoteEditorLayer;

import unnamed.EditableLane;
import unnamed.Modifiers;
import unnamed.MouseButton;

/**
 * Auditions a note with the pencil instead of drawing it: the note is played, not put into the
 * notes (this fragment has no audio engine to play it through, so nothing is heard).
 */
public class AuditionNoteDrag extends DrawNoteDrag {

    public AuditionNoteDrag(final EditableLane lane, final double time, final int pitch, final double length, final Set existing) {
        super(lane, time, pitch, length, existing);
    }

    @Override
    public void start(final NoteEditorLayer host, final MouseButton button, final double x, final double y, final Modifiers modifiers) {
    }

    @Override
    public void update(final MouseButton button, final Modifiers modifiers) {
    }
}
