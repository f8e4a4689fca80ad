package unnamed;

/**
 * Told of items added to and removed from a list property; see ListListener.
 */
public interface PropertyObserver extends ListListener {
}
