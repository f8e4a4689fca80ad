package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "plugin_category", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class PluginCategoryType extends ContextSource {

    public static final PluginCategoryType INSTANCE = new PluginCategoryType();

    private PluginCategoryType() {
        super("plugin_category", 0);
    }
}
