package unnamed;

/**
 * A part of a search over an index: its filter or its sorter.
 */
public interface SearchIndexPart {
}
