package unnamed;

/**
 * The listeners of a node's events, told of each event in the order they were added; see
 * ValueChangeDispatcher.
 */
public class EventDispatcher extends ValueChangeDispatcher {

    /**
     * Tells each listener of the event, as the new value of its source.
     */
    public void fireEvent(final ChangeEvent event) {
        fireValueChanged(event.getSource(), event, null);
    }
}
