package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "aiff_metadata", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class AiffMetadataType extends ContextSource {

    public static final AiffMetadataType INSTANCE = new AiffMetadataType();

    private AiffMetadataType() {
        super("aiff_metadata", 0);
    }
}
