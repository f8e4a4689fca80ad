package unnamed;

/**
 * A note: what a key of a device plays.
 */
public interface NoteEvent {
}
