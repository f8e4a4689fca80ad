package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "plugin_vendor", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class PluginVendorType extends ContextSource {

    public static final PluginVendorType INSTANCE = new PluginVendorType();

    private PluginVendorType() {
        super("plugin_vendor", 0);
    }
}
