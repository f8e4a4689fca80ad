package unnamed;

/**
 * A node that owns properties.
 */
public interface PropertyOwner {
}
