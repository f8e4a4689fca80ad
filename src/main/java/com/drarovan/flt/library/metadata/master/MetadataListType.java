package com.drarovan.flt.library.metadata.master;

/**
 * The metadata type "metadata_list", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class MetadataListType extends ObjectListType {

    public static final MetadataListType INSTANCE = new MetadataListType();

    private MetadataListType() {
        super("metadata_list", 0);
    }
}
