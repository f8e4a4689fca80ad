package com.drarovan.flt.library.metadata.master;

/**
 * An item of an object list.
 */
public interface ListItem extends CollectionItem {
}
