package unnamed;

/**
 * An item whose values are properties of its type.
 */
public interface PropertyItem {
}
