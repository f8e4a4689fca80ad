package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The selected events of an editor, in the order they were selected, and the range of beats
 * last selected.
 */
public class SelectionModel {

    private final List events = new ArrayList();

    private double rangeStart;

    private double rangeEnd;

    public List getSelectedEvents() {
        return Collections.unmodifiableList(events);
    }

    /**
     * Selects the events; with add, the events selected before stay selected.
     */
    public void select(final Collection selected, final boolean add) {
        if (!add) {
            events.clear();
        }
        for (final Object event : selected) {
            if (!events.contains(event)) {
                events.add(event);
            }
        }
    }

    public void selectRange(final double start, final double end) {
        rangeStart = start;
        rangeEnd = end;
    }

    public void clear() {
        events.clear();
    }
}
