package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "tempo", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class TempoType extends ContextSource {

    public static final TempoType INSTANCE = new TempoType();

    private TempoType() {
        super("tempo", 0);
    }
}
