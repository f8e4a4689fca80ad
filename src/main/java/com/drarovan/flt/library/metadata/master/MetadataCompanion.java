package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The type descriptor that stands beside metadata holders and gives their type-side views.
 */
public final class MetadataCompanion extends ContextSource implements PluginContext, ParamSource, ListView, SettingsView {

    public static final MetadataCompanion INSTANCE = new MetadataCompanion();

    private MetadataCompanion() {
        super("metadata_companion", 0);
    }
}
