package unnamed;

/**
 * An event a node sends about itself.
 */
public class ChangeEvent {

    private final EventSource source;

    public ChangeEvent(final EventSource source) {
        this.source = source;
    }

    public EventSource getSource() {
        return source;
    }
}
