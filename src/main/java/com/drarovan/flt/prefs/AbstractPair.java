package com.drarovan.flt.prefs;

import unnamed.IndexedItem;

/**
 * A pair of texts held in a list: a location type id and a path (type
 * ExplicitLibraryRemovalSetting).
 */
public abstract class AbstractPair extends IndexedItem {

    String typeId;

    String path;

    protected AbstractPair() {
    }

    protected final void setValues(final String first, final String second) {
        typeId = first;
        path = second;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getPath() {
        return path;
    }
}
