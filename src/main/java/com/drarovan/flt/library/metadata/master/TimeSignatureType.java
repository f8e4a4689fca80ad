package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "time_signature", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class TimeSignatureType extends ContextSource {

    public static final TimeSignatureType INSTANCE = new TimeSignatureType();

    private TimeSignatureType() {
        super("time_signature", 0);
    }
}
