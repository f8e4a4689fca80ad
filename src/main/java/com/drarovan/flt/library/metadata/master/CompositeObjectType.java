package com.drarovan.flt.library.metadata.master;

/**
 * The metadata type "composite_object", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class CompositeObjectType extends MetadataObjectType {

    public static final CompositeObjectType INSTANCE = new CompositeObjectType("composite_object", 0);

    protected CompositeObjectType(final String name, final int id) {
        super(name, id);
    }
}
