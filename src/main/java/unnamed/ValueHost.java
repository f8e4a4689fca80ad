package unnamed;

/**
 * A node that holds boolean values.
 */
public interface ValueHost {
}
