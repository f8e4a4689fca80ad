package unnamed;

/**
 * An entry of a list a node holds.
 */
public interface ListEntry {
}
