package com.drarovan.flt.library.metadata.master;

/**
 * Type descriptor of a kind of library item: the descriptors of its name, display name,
 * category and description, which name those properties in change events.
 */
public abstract class ItemDescriptor extends LibraryItemType {

    protected ItemDescriptor(final String name, final int id) {
        super(name, id);
    }

    public abstract Object getNameAttribute();

    public abstract Object getDisplayNameAttribute();

    public abstract Object getCategoryAttribute();

    public abstract Object getDescriptionAttribute();
}
