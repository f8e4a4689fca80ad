package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "preset_file", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class PresetFileType extends ContextSource {

    public static final PresetFileType INSTANCE = new PresetFileType();

    private PresetFileType() {
        super("preset_file", 0);
    }
}
