package com.drarovan.flt.library.metadata.master;

/**
 * The metadata type "object_collection", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class ObjectCollectionType extends CompositeObjectType {

    public static final ObjectCollectionType INSTANCE = new ObjectCollectionType("object_collection", 0);

    protected ObjectCollectionType(final String name, final int id) {
        super(name, id);
    }
}
