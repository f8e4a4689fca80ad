package unnamed;

/**
 * A listener of some object's events.
 */
public interface Listener {
}
