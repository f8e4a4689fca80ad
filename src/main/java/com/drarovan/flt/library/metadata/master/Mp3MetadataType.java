package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "mp3_metadata", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class Mp3MetadataType extends ContextSource {

    public static final Mp3MetadataType INSTANCE = new Mp3MetadataType();

    private Mp3MetadataType() {
        super("mp3_metadata", 0);
    }
}
