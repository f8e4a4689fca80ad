package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "clap_plugin_metadata", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class ClapPluginMetadataType extends ContextSource {

    public static final ClapPluginMetadataType INSTANCE = new ClapPluginMetadataType();

    private ClapPluginMetadataType() {
        super("clap_plugin_metadata", 0);
    }
}
