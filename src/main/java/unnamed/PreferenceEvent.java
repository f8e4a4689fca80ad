package unnamed;

/**
 * An event of a preferences record, told to its event listeners: the record it happened on.
 */
public class PreferenceEvent {

    private final Object source;

    public PreferenceEvent(final Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
