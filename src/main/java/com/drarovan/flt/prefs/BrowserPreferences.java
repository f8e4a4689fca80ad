package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "browser_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class BrowserPreferences extends ContextSource {

    public static final BrowserPreferences INSTANCE = new BrowserPreferences();

    private BrowserPreferences() {
        super("browser_preferences", 0);
    }
}
