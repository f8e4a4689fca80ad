package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "string_value", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class StringValueType extends ContextSource {

    public static final StringValueType INSTANCE = new StringValueType();

    private StringValueType() {
        super("string_value", 0);
    }
}
