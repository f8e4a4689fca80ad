package unnamed;

/**
 * An element of a list property.
 */
public interface Element {
}
