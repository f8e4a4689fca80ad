package com.drarovan.flt.library.metadata.master;

/**
 * A list of metadata items (type MetadataListType).
 */
public class MetadataList extends MetadataListBase {

    public MetadataList() {
    }
}
