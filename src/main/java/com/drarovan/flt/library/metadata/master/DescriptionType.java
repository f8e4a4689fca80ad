package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "description", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class DescriptionType extends ContextSource {

    public static final DescriptionType INSTANCE = new DescriptionType();

    private DescriptionType() {
        super("description", 0);
    }
}
