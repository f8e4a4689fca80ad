package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "multisample_file", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class MultisampleFileType extends ContextSource {

    public static final MultisampleFileType INSTANCE = new MultisampleFileType();

    private MultisampleFileType() {
        super("multisample_file", 0);
    }
}
