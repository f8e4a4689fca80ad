package unnamed;

/**
 * A node whose type is its context.
 */
public interface ContextualNode {
}
