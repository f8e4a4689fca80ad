package unnamed;

/**
 * A node with a name.
 */
public interface NamedNode {
}
