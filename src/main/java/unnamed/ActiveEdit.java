package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A preview edit: it changes events while the user drags, outside the undo history, and each
 * update replaces what it changed before. The session holds the active one (EditSession.setEdit);
 * releasing it takes its changes back. Creating one releases the edit active before.
 * EditOperation is this edit under another name.
 */
public abstract class ActiveEdit {

    private final EditSession session;

    private final String name;

    private final Collection events;

    private List changes = new ArrayList();

    protected ActiveEdit(final EditSession session, final String name, final Collection events) {
        this.session = session;
        this.name = name;
        this.events = events;
        session.release();
    }

    public Collection getEvents() {
        return events;
    }

    /**
     * Takes back what the edit changed, then applies it with the new value.
     */
    public void update(final double value) {
        revert();
        changes = session.record(() -> apply(value));
    }

    /**
     * Applies the edit with the value to the events.
     */
    protected abstract void apply(double value);

    void revert() {
        session.restore(changes);
        changes = new ArrayList();
    }

    String getName() {
        return name;
    }

    List getChanges() {
        return changes;
    }
}
