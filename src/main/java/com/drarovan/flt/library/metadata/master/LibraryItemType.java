package com.drarovan.flt.library.metadata.master;

/**
 * Type descriptor of library items.
 */
public abstract class LibraryItemType extends MetadataObjectType {

    protected LibraryItemType(final String name, final int id) {
        super(name, id);
    }
}
