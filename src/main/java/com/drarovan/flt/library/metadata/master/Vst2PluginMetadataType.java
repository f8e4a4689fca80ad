package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "vst2_plugin_metadata", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class Vst2PluginMetadataType extends ContextSource {

    public static final Vst2PluginMetadataType INSTANCE = new Vst2PluginMetadataType();

    private Vst2PluginMetadataType() {
        super("vst2_plugin_metadata", 0);
    }
}
