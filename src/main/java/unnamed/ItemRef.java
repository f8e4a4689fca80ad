package unnamed;

/**
 * An item held in a list of a settings node.
 */
public interface ItemRef {
}
