package unnamed;

import com.drarovan.flt.widget.core.timeline.renderer.RenderedItem;

/**
 * The editor of a piano roll's notes: deletes notes, in one undo step between beginEdit and
 * endEdit, and holds their selection.
 */
public class NoteEditor {

    private final NoteData notes;

    private final SelectionModel selection;

    private EditSession session;

    public NoteEditor(final NoteData notes, final SelectionModel selection) {
        this.notes = notes;
        this.selection = selection;
    }

    public NoteData getNoteData() {
        return notes;
    }

    public SelectionModel getSelection() {
        return selection;
    }

    /**
     * Opens one undo step for the edits until endEdit (none while the notes are in no session).
     */
    public void beginEdit() {
        session = notes.getAncestor(EditSession.class);
        if (session != null) {
            session.beginStep("Edit notes");
        }
    }

    public void endEdit() {
        if (session != null) {
            session.endStep();
            session = null;
        }
    }

    public void deleteNote(final unnamed.RenderedItem note) {
        notes.remove((InstrumentNote) note.getItem());
    }
}
