package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "duration", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class DurationType extends ContextSource {

    public static final DurationType INSTANCE = new DurationType();

    private DurationType() {
        super("duration", 0);
    }
}
