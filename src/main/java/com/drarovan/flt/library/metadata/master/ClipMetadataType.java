package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "clip_metadata", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class ClipMetadataType extends ContextSource {

    public static final ClipMetadataType INSTANCE = new ClipMetadataType();

    private ClipMetadataType() {
        super("clip_metadata", 0);
    }
}
