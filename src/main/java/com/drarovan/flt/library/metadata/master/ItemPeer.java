package com.drarovan.flt.library.metadata.master;

/**
 * The library item node that stands behind a metadata item.
 */
public abstract class ItemPeer extends LibraryItem {
}
