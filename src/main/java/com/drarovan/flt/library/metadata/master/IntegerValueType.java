package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "integer_value", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class IntegerValueType extends ContextSource {

    public static final IntegerValueType INSTANCE = new IntegerValueType();

    private IntegerValueType() {
        super("integer_value", 0);
    }
}
