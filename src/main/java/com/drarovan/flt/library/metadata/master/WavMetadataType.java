package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "wav_metadata", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class WavMetadataType extends ContextSource {

    public static final WavMetadataType INSTANCE = new WavMetadataType();

    private WavMetadataType() {
        super("wav_metadata", 0);
    }
}
