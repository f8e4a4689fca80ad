package unnamed;

/**
 * Handles a gesture over a range of clips.
 */
public interface GestureHandler {
}
