package unnamed;

/**
 * A node that holds a list of items.
 */
public interface ItemContainer {
}
