package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.Set;

import com.drarovan.flt.widget.core.timeline.NoteEditorLayer;

import unnamed.EditSession;
import unnamed.EditableLane;
import unnamed.InstrumentNote;
import unnamed.Interaction;
import unnamed.Modifiers;
import unnamed.MouseButton;
import unnamed.NoteData;

/**
 * Draws a note with the pencil: starting puts a note of the pitch at the time into the lane's
 * notes (of the length given, else a grid step), as one undo step; each update repaints it.
 */
public class DrawNoteDrag extends Interaction {

    private final EditableLane lane;

    private final double time;

    private final int pitch;

    private final double length;

    private NoteEditorLayer layer;

    private InstrumentNote note;

    public DrawNoteDrag(final EditableLane lane, final double time, final int pitch, final double length, final Set existing) {
        this.lane = lane;
        this.time = time;
        this.pitch = pitch;
        this.length = length;
    }

    public InstrumentNote getNote() {
        return note;
    }

    /**
     * Starts drawing in the layer, with the press of the button at (x, y) and the keys.
     */
    public void start(final NoteEditorLayer host, final MouseButton button, final double x, final double y, final Modifiers modifiers) {
        layer = host;
        final NoteData notes = (NoteData) lane;
        final double noteLength = length > 0 ? length : host.getGridStep();
        final EditSession session = notes.getAncestor(EditSession.class);
        if (session != null) {
            session.runUndoable("Draw note", () -> note = notes.addNote(time, noteLength, pitch));
        } else {
            note = notes.addNote(time, noteLength, pitch);
        }
    }

    public void update(final MouseButton button, final Modifiers modifiers) {
        layer.repaint();
    }
}
