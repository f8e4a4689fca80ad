package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "content_hash", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class ContentHashType extends ContextSource {

    public static final ContentHashType INSTANCE = new ContentHashType();

    private ContentHashType() {
        super("content_hash", 0);
    }
}
