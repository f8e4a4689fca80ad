package com.drarovan.flt.library.metadata.master;

/**
 * An item of an object collection.
 */
public interface CollectionItem {
}
