package com.drarovan.flt.library.metadata.master;

/**
 * The metadata type "metadata_object", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class MetadataObjectType extends ContextObjectType {

    public static final MetadataObjectType INSTANCE = new MetadataObjectType("metadata_object", 0);

    protected MetadataObjectType(final String name, final int id) {
        super(name, id);
    }
}
