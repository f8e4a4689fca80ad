package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "clip_file", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class ClipFileType extends ContextSource {

    public static final ClipFileType INSTANCE = new ClipFileType();

    private ClipFileType() {
        super("clip_file", 0);
    }
}
