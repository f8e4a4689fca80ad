package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "color", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class ColorType extends ContextSource {

    public static final ColorType INSTANCE = new ColorType();

    private ColorType() {
        super("color", 0);
    }
}
