package unnamed;

/**
 * The value listeners under another name; see ValueChangeDispatcher.
 */
public class ValueListenerList extends ValueChangeDispatcher {
}
