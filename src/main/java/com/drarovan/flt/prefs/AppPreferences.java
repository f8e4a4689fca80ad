package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "app_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class AppPreferences extends ContextSource {

    public static final AppPreferences INSTANCE = new AppPreferences();

    private AppPreferences() {
        super("app_preferences", 0);
    }
}
