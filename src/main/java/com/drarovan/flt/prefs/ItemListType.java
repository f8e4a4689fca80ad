/*
 * Defines the item list type as one shared instance whose one property is the object list of
 * items, with id 20501 under the type id 20500.
 */
package com.drarovan.flt.prefs;

import unnamed.ContextSource;
import unnamed.ObjectListProperty;
import unnamed.SharingMode;

/**
 * The type of item lists (PreferenceGroup): their items.
 */
public class ItemListType extends ContextSource {

    public static final ItemListType INSTANCE = new ItemListType();

    private final ObjectListProperty itemsDescriptor =
        new ObjectListProperty("items", 20501, this, null, SharingMode.OWNED, "items", 0, null, 0);

    private ItemListType() {
        super("item_list_type", 20500);
    }

    public ObjectListProperty getItemsDescriptor() {
        return itemsDescriptor;
    }
}
