package unnamed;

/**
 * The object a search result refers to.
 */
public interface ResultObject {
}
