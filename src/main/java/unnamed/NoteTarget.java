package unnamed;

/**
 * Where the notes of a note-settings device go.
 */
public class NoteTarget extends SettableNode {
}
