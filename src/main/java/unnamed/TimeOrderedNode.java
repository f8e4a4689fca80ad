package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.drarovan.ramona.core.CoreNode;

/**
 * A node whose children are kept in the order of their times (automation points, notes, beat
 * markers; children of the same time keep the order they came in). Adding and removing them is
 * recorded for undo, and undo puts the list back.
 */
public abstract class TimeOrderedNode extends CoreNode {

    private static final String ITEMS = "items";

    private List items = new ArrayList();

    /**
     * The time the child is kept in order by.
     */
    protected abstract double timeOf(Object item);

    /**
     * The children in time order; the list itself, not to be changed.
     */
    protected List sorted() {
        items.sort(Comparator.comparingDouble(this::timeOf));
        return items;
    }

    /**
     * The children in time order, read-only.
     */
    protected List items() {
        return Collections.unmodifiableList(sorted());
    }

    protected int count() {
        return items.size();
    }

    protected void addItem(final CoreNode item) {
        recordOldValue(ITEMS, this, new ArrayList(items));
        items.add(item);
        adoptChild(null, item);
    }

    protected void removeItem(final CoreNode item) {
        if (items.contains(item)) {
            recordOldValue(ITEMS, this, new ArrayList(items));
            items.remove(item);
            releaseChild(item);
        }
    }

    @Override
    public void restoreValue(final Object property, final Object value) {
        if (ITEMS.equals(property)) {
            items = restoreChildren(items, (List) value);
        } else {
            super.restoreValue(property, value);
        }
    }
}
