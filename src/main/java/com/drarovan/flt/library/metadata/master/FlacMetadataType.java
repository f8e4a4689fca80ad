package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "flac_metadata", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class FlacMetadataType extends ContextSource {

    public static final FlacMetadataType INSTANCE = new FlacMetadataType();

    private FlacMetadataType() {
        super("flac_metadata", 0);
    }
}
