package unnamed;

/**
 * What a search result resolves to: both its object and its element.
 */
public interface ResolvedObject extends ResultObject, ResolvedElement {
}
