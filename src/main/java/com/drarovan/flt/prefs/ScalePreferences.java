package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "scale_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ScalePreferences extends ContextSource {

    public static final ScalePreferences INSTANCE = new ScalePreferences();

    private ScalePreferences() {
        super("scale_preferences", 0);
    }
}
