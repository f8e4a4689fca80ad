package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "wavetable_file", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class WavetableFileType extends ContextSource {

    public static final WavetableFileType INSTANCE = new WavetableFileType();

    private WavetableFileType() {
        super("wavetable_file", 0);
    }
}
