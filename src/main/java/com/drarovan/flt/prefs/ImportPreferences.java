package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "import_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ImportPreferences extends ContextSource {

    public static final ImportPreferences INSTANCE = new ImportPreferences();

    private ImportPreferences() {
        super("import_preferences", 0);
    }
}
