/*
 * Holds items in a private list that is exposed read-only; both index getters read that same list
 * and differ only in the cast they apply.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An ordered collection of items; the list owns them.
 */
public abstract class ObjectList extends ObjectCollection {

    private final List items = new ArrayList();

    public List getItems() {
        // Returns a read-only view, not a copy: later changes to items show through it, and its
        // mutators throw UnsupportedOperationException.
        return Collections.unmodifiableList(items);
    }

    public ListItem getListItem(final int index) {
        return (ListItem) items.get(index);
    }

    @Override
    public CollectionItem getCollectionItem(final int index) {
        return (CollectionItem) items.get(index);
    }

    public ObjectListType getObjectListType() {
        return (ObjectListType) getObjectCollectionType();
    }

    public ObjectList copyObjectList() {
        return (ObjectList) copyObjectCollection();
    }
}
