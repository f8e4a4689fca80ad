package unnamed;

/**
 * Helps a lane with its interactions.
 */
public interface InteractionHelper {
}
