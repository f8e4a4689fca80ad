package unnamed;

/**
 * The element a search result refers to.
 */
public interface ResolvedElement {
}
