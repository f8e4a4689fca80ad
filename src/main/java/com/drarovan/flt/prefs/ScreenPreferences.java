package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "screen_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ScreenPreferences extends ContextSource {

    public static final ScreenPreferences INSTANCE = new ScreenPreferences();

    private ScreenPreferences() {
        super("screen_preferences", 0);
    }
}
