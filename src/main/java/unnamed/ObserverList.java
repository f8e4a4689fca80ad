package unnamed;

/**
 * The list listeners under another name; see ListChangeDispatcher.
 */
public class ObserverList extends ListChangeDispatcher {
}
