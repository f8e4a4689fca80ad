package unnamed;

/**
 * A node with children and child references.
 */
public interface NodeApi {
}
