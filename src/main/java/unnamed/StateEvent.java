package unnamed;

/**
 * An event telling that the state of a node changed; see ChangeEvent.
 */
public class StateEvent extends ChangeEvent {

    public StateEvent(final EventSource source) {
        super(source);
    }
}
