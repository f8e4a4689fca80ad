package unnamed;

/**
 * A node whose changes can be undone.
 */
public interface UndoableNode {
}
