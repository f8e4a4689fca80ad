package unnamed;

/**
 * A node that holds a connection state.
 */
public interface ValueObject {
}
