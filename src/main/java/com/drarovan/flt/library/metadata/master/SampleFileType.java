package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "sample_file", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class SampleFileType extends ContextSource {

    public static final SampleFileType INSTANCE = new SampleFileType();

    private SampleFileType() {
        super("sample_file", 0);
    }
}
