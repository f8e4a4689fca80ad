package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "au_plugin_metadata", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class AuPluginMetadataType extends ContextSource {

    public static final AuPluginMetadataType INSTANCE = new AuPluginMetadataType();

    private AuPluginMetadataType() {
        super("au_plugin_metadata", 0);
    }
}
