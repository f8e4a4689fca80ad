/*
 * One shared file format instance, built from the controller shortcut mappings descriptor with the
 * default save mode and reached through getInstance.
 */
package com.drarovan.flt.prefs;

import unnamed.SaveMode;

public class ShortcutMappingsFile
extends FileFormatBase {
    private static final ShortcutMappingsFile INSTANCE = new ShortcutMappingsFile();

    public static ShortcutMappingsFile getInstance() {
        return INSTANCE;
    }

    private ShortcutMappingsFile() {
        super(ControllerShortcutMappingsFileFormat.getDescriptor(), SaveMode.DEFAULT);
    }
}
