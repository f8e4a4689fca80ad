package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "bit_depth", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class BitDepthType extends ContextSource {

    public static final BitDepthType INSTANCE = new BitDepthType();

    private BitDepthType() {
        super("bit_depth", 0);
    }
}
