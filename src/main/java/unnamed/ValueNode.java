package unnamed;

/**
 * A node that holds a value.
 */
public interface ValueNode {
}
