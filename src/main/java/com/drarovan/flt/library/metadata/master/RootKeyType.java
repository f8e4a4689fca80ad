package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "root_key", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class RootKeyType extends ContextSource {

    public static final RootKeyType INSTANCE = new RootKeyType();

    private RootKeyType() {
        super("root_key", 0);
    }
}
