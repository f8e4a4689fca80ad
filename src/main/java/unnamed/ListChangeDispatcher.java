/*
 * Keeps listeners as pairs of a list reference and a listener, and forwards insertions and
 * removals to each listener whose list equals the one reported. Every method in the second group
 * is a direct alias of addListener, removeListener, fireItemsAdded or fireItemsRemoved.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners of list properties, each registered with the reference of the list it listens
 * to; an event reaches the listeners whose reference equals the event's.
 */
public class ListChangeDispatcher {

    /**
     * Each entry is an Object[] of {list, listener}. The same pair may be added twice and is then
     * told twice.
     */
    private final List entries = new ArrayList();

    public void addListener(final Object list, final ListListener listener) {
        assert DebugAssert.check(list != null && listener != null);
        entries.add(new Object[] { list, listener });
    }

    public void removeListener(final Object list, final ListListener listener) {
        for (int i = 0; i < entries.size(); i++) {
            final Object[] entry = (Object[]) entries.get(i);
            // The list is matched by equals and the listener by identity. Only the first matching
            // entry is removed, and an unknown pair changes nothing.
            if (entry[0].equals(list) && entry[1] == listener) {
                entries.remove(i);
                return;
            }
        }
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public void fireItemsAdded(final Object list, final int index, final int count) {
        // Walks a copy of the entries, so a listener may add or remove listeners while being told.
        // Listeners added during a dispatch are not reached in that round.
        for (final Object entry : entries.toArray()) {
            if (((Object[]) entry)[0].equals(list)) {
                ((ListListener) ((Object[]) entry)[1]).itemsAdded(list, index, count);
            }
        }
    }

    public void fireItemsRemoved(final Object list, final int index, final int count) {
        for (final Object entry : entries.toArray()) {
            // Matches entries the same way as for insertions.
            if (((Object[]) entry)[0].equals(list)) {
                ((ListListener) ((Object[]) entry)[1]).itemsRemoved(list, index, count);
            }
        }
    }

    // ---- the same operations under the names the preference part calls ----

    public void addObserver(final Object list, final ListListener listener) {
        addListener(list, listener);
    }

    public void removeObserver(final Object list, final ListListener listener) {
        removeListener(list, listener);
    }

    public void fireItemsInserted(final Object list, final int index, final int count) {
        fireItemsAdded(list, index, count);
    }

    public void fireInserted(final Object list, final int index, final int count) {
        fireItemsAdded(list, index, count);
    }

    public void fireAdded(final Object list, final int index, final int count) {
        fireItemsAdded(list, index, count);
    }

    public void notifyInserted(final Object list, final int index, final int count) {
        fireItemsAdded(list, index, count);
    }

    public void fireRemoved(final Object list, final int index, final int count) {
        fireItemsRemoved(list, index, count);
    }

    public void notifyRemoved(final Object list, final int index, final int count) {
        fireItemsRemoved(list, index, count);
    }
}
