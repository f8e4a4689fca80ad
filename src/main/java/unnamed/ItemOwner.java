package unnamed;

/**
 * A node that holds a main and an aux list of items.
 */
public interface ItemOwner {
}
