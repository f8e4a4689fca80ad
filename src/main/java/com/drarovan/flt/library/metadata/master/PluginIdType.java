package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "plugin_id", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class PluginIdType extends ContextSource {

    public static final PluginIdType INSTANCE = new PluginIdType();

    private PluginIdType() {
        super("plugin_id", 0);
    }
}
