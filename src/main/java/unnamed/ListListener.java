package unnamed;

/**
 * Told when items are inserted into or removed from a list property: the list reference, the
 * index of the first item and the number of items. Clearing a list removes all its items.
 */
public interface ListListener {

    void itemsAdded(Object list, int index, int count);

    void itemsRemoved(Object list, int index, int count);
}
