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

    // ---- an edit made of a function, and its end ----

    /**
     * Makes the session's active edit one that applies a value with apply.
     */
    public static ActiveEdit start(final EditSession session, final String name, final Collection events,
            final java.util.function.DoubleConsumer apply) {
        final ActiveEdit edit = new ActiveEdit(session, name, events) {
            @Override
            protected void apply(final double value) {
                apply.accept(value);
            }
        };
        session.setEdit(edit);
        return edit;
    }

    /**
     * Keeps the changes as a step of the history, while the edit is still the session's active
     * one.
     */
    public void keep() {
        if (session.getEdit() == this) {
            session.flushPending();
        }
    }

    /**
     * Takes the changes back, while the edit is still the session's active one.
     */
    public void discard() {
        if (session.getEdit() == this) {
            session.release();
        }
    }
}
