package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "grid_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class GridPreferences extends ContextSource {

    public static final GridPreferences INSTANCE = new GridPreferences();

    private GridPreferences() {
        super("grid_preferences", 0);
    }
}
