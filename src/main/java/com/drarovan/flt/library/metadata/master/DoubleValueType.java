package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "double_value", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class DoubleValueType extends ContextSource {

    public static final DoubleValueType INSTANCE = new DoubleValueType();

    private DoubleValueType() {
        super("double_value", 0);
    }
}
