package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "modification_time", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class ModificationTimeType extends ContextSource {

    public static final ModificationTimeType INSTANCE = new ModificationTimeType();

    private ModificationTimeType() {
        super("modification_time", 0);
    }
}
