package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "string_list", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class StringListType extends ContextSource {

    public static final StringListType INSTANCE = new StringListType();

    private StringListType() {
        super("string_list", 0);
    }
}
