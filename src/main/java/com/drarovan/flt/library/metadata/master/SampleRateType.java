package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "sample_rate", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class SampleRateType extends ContextSource {

    public static final SampleRateType INSTANCE = new SampleRateType();

    private SampleRateType() {
        super("sample_rate", 0);
    }
}
