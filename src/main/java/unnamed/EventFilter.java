package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Checks on lists of events and entries, and filters of them.
 */
public final class EventFilter {

    private EventFilter() {
    }

    /**
     * Whether the list's elements are in their natural order.
     */
    public static boolean isSorted(final List list) {
        for (int i = 1; i < list.size(); i++) {
            if (((Comparable) list.get(i - 1)).compareTo(list.get(i)) > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The events of the given class, in order.
     */
    public static <T> List<T> ofType(final Collection events, final Class<T> type) {
        final List<T> result = new ArrayList<>();
        for (final Object event : events) {
            if (type.isInstance(event)) {
                result.add(type.cast(event));
            }
        }
        return result;
    }

    /**
     * Whether both hold the same events, in any order.
     */
    public static boolean matches(final Collection events, final Collection others) {
        return new HashSet(events).equals(new HashSet(others));
    }

    /**
     * Whether both lists hold the same events in the same order (compared by identity).
     */
    public static boolean sameEvents(final List events, final List others) {
        if (events.size() != others.size()) {
            return false;
        }
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i) != others.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether both lists hold the same elements as many times each, in any order.
     */
    public static boolean haveSameElements(final List elements, final List others) {
        final List rest = new ArrayList(others);
        for (final Object element : elements) {
            if (!rest.remove(element)) {
                return false;
            }
        }
        return rest.isEmpty();
    }
}
