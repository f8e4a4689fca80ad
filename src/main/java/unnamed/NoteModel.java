package unnamed;

/**
 * The notes a piano roll edits, as its pitch axis sees them; NoteData is the notes.
 */
public interface NoteModel extends PitchMapping {
}
