package unnamed;

/**
 * Marker type of the metadata library.
 */
public interface EntryView {
}
