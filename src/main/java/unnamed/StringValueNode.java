package unnamed;

/**
 * A node that holds a text value.
 */
public interface StringValueNode {
}
