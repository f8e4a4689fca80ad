package unnamed;

/**
 * The listeners of a node's events under another name; see ChangeListenerList.
 */
public class EventDispatcher extends ChangeListenerList {
}
