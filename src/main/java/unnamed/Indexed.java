package unnamed;

/**
 * A node that holds an index.
 */
public interface Indexed {
}
