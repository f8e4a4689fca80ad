package com.drarovan.flt.library.metadata.master;

/**
 * The metadata type "object_list", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class ObjectListType extends ObjectCollectionType {

    public static final ObjectListType INSTANCE = new ObjectListType("object_list", 0);

    protected ObjectListType(final String name, final int id) {
        super(name, id);
    }
}
