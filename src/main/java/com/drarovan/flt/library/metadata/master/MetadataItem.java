package com.drarovan.flt.library.metadata.master;

/**
 * A library item held by a metadata list.
 */
public abstract class MetadataItem extends AbstractMetadataItem implements ListItem {
}
