package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "location", registered by MetadataModule; its records are
 * LocationNodes, and this fragment holds no properties of its own for it.
 */
public class LocationType extends ContextSource {

    public static final LocationType INSTANCE = new LocationType();

    private LocationType() {
        super("location", 0);
    }

    @Override
    public Class getElementClass() {
        return LocationNode.class;
    }
}
