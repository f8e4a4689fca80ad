package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "theme_file", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class ThemeFileType extends ContextSource {

    public static final ThemeFileType INSTANCE = new ThemeFileType();

    private ThemeFileType() {
        super("theme_file", 0);
    }
}
