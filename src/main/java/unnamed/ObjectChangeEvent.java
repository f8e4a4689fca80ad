/*
 * Carries the source of a change; it only holds the source given to the constructor and returns
 * it.
 */
package unnamed;

/**
 * A node changed.
 */
public class ObjectChangeEvent {

    private final ChangeSource source;

    public ObjectChangeEvent(final ChangeSource source) {
        this.source = source;
    }

    public ChangeSource getSource() {
        return source;
    }
}
