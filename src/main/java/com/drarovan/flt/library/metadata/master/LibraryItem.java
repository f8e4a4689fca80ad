package com.drarovan.flt.library.metadata.master;

/**
 * A library item node.
 */
public abstract class LibraryItem extends MetadataObject {
}
