package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "export_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ExportPreferences extends ContextSource {

    public static final ExportPreferences INSTANCE = new ExportPreferences();

    private ExportPreferences() {
        super("export_preferences", 0);
    }
}
