package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "preset_metadata", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class PresetMetadataType extends ContextSource {

    public static final PresetMetadataType INSTANCE = new PresetMetadataType();

    private PresetMetadataType() {
        super("preset_metadata", 0);
    }
}
