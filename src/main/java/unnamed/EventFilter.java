package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Filters and compares collections of events.
 */
public final class EventFilter {

    private EventFilter() {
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
}
