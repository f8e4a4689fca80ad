package unnamed;

/**
 * Says which entries belong in a search index: an index holding another is out of date.
 */
public interface SearchFilter {

    boolean accept(String key);
}
