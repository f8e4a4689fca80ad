package unnamed;

/**
 * A handle of an event in a selection: the event's model, while the event is still in the
 * document.
 */
public interface EventHandle {

    EventModel getModel();

    boolean isValid();
}
