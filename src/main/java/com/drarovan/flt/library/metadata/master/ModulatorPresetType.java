package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "modulator_preset", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class ModulatorPresetType extends ContextSource {

    public static final ModulatorPresetType INSTANCE = new ModulatorPresetType();

    private ModulatorPresetType() {
        super("modulator_preset", 0);
    }
}
