package unnamed;

/**
 * An element held in a list of another node.
 */
public interface ChildElement {
}
