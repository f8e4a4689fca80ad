package unnamed;

/**
 * A node that holds a boolean value.
 */
public interface BooleanValueNode {
}
