package unnamed;

/**
 * The bounds an event is edited within.
 */
public interface EventBounds {
}
