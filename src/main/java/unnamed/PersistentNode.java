package unnamed;

/**
 * A node that is saved with its document.
 */
public interface PersistentNode {
}
