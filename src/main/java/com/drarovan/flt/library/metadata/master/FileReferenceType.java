package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "file_reference", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class FileReferenceType extends ContextSource {

    public static final FileReferenceType INSTANCE = new FileReferenceType();

    private FileReferenceType() {
        super("file_reference", 0);
    }
}
