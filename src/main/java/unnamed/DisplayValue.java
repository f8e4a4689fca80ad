package unnamed;

/**
 * A value that can be displayed.
 */
public interface DisplayValue {
}
