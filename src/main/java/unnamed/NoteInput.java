package unnamed;

/**
 * The note input of a note-settings device.
 */
public class NoteInput extends SettableNode implements NoteSource {
}
