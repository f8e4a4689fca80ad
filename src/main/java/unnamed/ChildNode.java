package unnamed;

/**
 * A node held as a child of another node.
 */
public interface ChildNode {
}
