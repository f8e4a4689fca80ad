package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "window_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class WindowPreferences extends ContextSource {

    public static final WindowPreferences INSTANCE = new WindowPreferences();

    private WindowPreferences() {
        super("window_preferences", 0);
    }
}
