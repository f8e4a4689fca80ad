package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "file_info", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class FileInfoType extends ContextSource {

    public static final FileInfoType INSTANCE = new FileInfoType();

    private FileInfoType() {
        super("file_info", 0);
    }
}
