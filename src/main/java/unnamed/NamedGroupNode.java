package unnamed;

/**
 * A named group of items and children.
 */
public interface NamedGroupNode {
}
