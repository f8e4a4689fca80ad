package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "plugin_metadata", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class PluginMetadataType extends ContextSource {

    public static final PluginMetadataType INSTANCE = new PluginMetadataType();

    private PluginMetadataType() {
        super("plugin_metadata", 0);
    }
}
