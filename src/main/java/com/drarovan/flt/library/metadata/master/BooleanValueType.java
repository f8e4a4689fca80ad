package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "boolean_value", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class BooleanValueType extends ContextSource {

    public static final BooleanValueType INSTANCE = new BooleanValueType();

    private BooleanValueType() {
        super("boolean_value", 0);
    }
}
