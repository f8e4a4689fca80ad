/*
 * Carries the source a setting event came from, fixed when the event is made.
 */
package unnamed;

/**
 * A setting sent an event.
 */
public class SettingEvent {

    private final EventSource source;

    public SettingEvent(final EventSource source) {
        this.source = source;
    }

    public EventSource getSource() {
        return source;
    }
}
