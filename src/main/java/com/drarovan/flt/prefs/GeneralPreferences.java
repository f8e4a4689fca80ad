package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "general_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class GeneralPreferences extends ContextSource {

    public static final GeneralPreferences INSTANCE = new GeneralPreferences();

    private GeneralPreferences() {
        super("general_preferences", 0);
    }
}
