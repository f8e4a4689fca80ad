package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "key_signature", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class KeySignatureType extends ContextSource {

    public static final KeySignatureType INSTANCE = new KeySignatureType();

    private KeySignatureType() {
        super("key_signature", 0);
    }
}
