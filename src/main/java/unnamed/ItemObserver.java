package unnamed;

/**
 * The list listener under another name; see ListListener.
 */
public interface ItemObserver extends ListListener {
}
