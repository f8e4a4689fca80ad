package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "script_file", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class ScriptFileType extends ContextSource {

    public static final ScriptFileType INSTANCE = new ScriptFileType();

    private ScriptFileType() {
        super("script_file", 0);
    }
}
