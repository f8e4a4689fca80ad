package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "creator", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class CreatorType extends ContextSource {

    public static final CreatorType INSTANCE = new CreatorType();

    private CreatorType() {
        super("creator", 0);
    }
}
