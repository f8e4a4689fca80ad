package unnamed;

import java.util.List;

/**
 * Checks on lists of events and entries.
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
}
