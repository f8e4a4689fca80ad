package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "loop_info", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class LoopInfoType extends ContextSource {

    public static final LoopInfoType INSTANCE = new LoopInfoType();

    private LoopInfoType() {
        super("loop_info", 0);
    }
}
