package unnamed;

/**
 * The controller mapping of a note-settings device; it maps a key to the note it plays, which it
 * is.
 */
public class ControllerMapping extends InstrumentNote {
}
