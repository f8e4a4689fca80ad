package unnamed;

/**
 * A node whose changes are sent to listeners as change events.
 */
public interface ChangeSource {
}
