package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "tag_set", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class TagSetType extends ContextSource {

    public static final TagSetType INSTANCE = new TagSetType();

    private TagSetType() {
        super("tag_set", 0);
    }
}
