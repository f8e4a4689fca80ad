package unnamed;

/**
 * A reference to a search result.
 */
public interface ResultRef {
}
