package unnamed;

/**
 * Resolves a search result reference to the object and the element it refers to.
 */
public abstract class SearchResolver {

    public abstract ResultObject resolveResult(ResultRef id, SearchSession session);

    public abstract ResolvedElement resolveElement(ResultRef id, SearchSession session);
}
