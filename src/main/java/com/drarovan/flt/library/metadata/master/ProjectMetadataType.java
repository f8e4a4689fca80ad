package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "project_metadata", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class ProjectMetadataType extends ContextSource {

    public static final ProjectMetadataType INSTANCE = new ProjectMetadataType();

    private ProjectMetadataType() {
        super("project_metadata", 0);
    }
}
