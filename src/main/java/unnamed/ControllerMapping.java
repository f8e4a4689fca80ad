package unnamed;

/**
 * The controller mapping of a note-settings device; it maps a key to the note it plays.
 */
public class ControllerMapping extends SettableNode implements NoteEvent {
}
