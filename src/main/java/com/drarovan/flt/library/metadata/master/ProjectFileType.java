package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "project_file", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class ProjectFileType extends ContextSource {

    public static final ProjectFileType INSTANCE = new ProjectFileType();

    private ProjectFileType() {
        super("project_file", 0);
    }
}
