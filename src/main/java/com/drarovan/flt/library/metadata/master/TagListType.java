package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "tag_list", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class TagListType extends ContextSource {

    public static final TagListType INSTANCE = new TagListType();

    private TagListType() {
        super("tag_list", 0);
    }
}
