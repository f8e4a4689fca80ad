package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "count_in_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class CountInPreferences extends ContextSource {

    public static final CountInPreferences INSTANCE = new CountInPreferences();

    private CountInPreferences() {
        super("count_in_preferences", 0);
    }
}
