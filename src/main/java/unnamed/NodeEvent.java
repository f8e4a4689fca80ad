package unnamed;

/**
 * A node's event; see ChangeEvent.
 */
public class NodeEvent extends ChangeEvent {

    public NodeEvent(final EventSource source) {
        super(source);
    }
}
