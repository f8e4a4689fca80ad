package unnamed;

/**
 * The list listeners under another name; see ListChangeDispatcher.
 */
public class CollectionDispatcher extends ListChangeDispatcher {
}
