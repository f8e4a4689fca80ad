package unnamed;

/**
 * What an edit of events acts on.
 */
public interface EditTarget {
}
