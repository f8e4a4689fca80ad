package unnamed;

/**
 * The listeners told of a node's events; each gets the event as its new value, with no property
 * and no old value.
 */
public class ChangeListenerList extends ValueChangeDispatcher {

    public void fireEvent(final Object event) {
        fireValueChanged(null, event, null);
    }
}
