package unnamed;

/**
 * A node with a name, a label and an enabled flag.
 */
public interface NamedItem {
}
