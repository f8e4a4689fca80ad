package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "punch_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class PunchPreferences extends ContextSource {

    public static final PunchPreferences INSTANCE = new PunchPreferences();

    private PunchPreferences() {
        super("punch_preferences", 0);
    }
}
