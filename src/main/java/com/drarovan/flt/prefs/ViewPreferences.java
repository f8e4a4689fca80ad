package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "view_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ViewPreferences extends ContextSource {

    public static final ViewPreferences INSTANCE = new ViewPreferences();

    private ViewPreferences() {
        super("view_preferences", 0);
    }
}
