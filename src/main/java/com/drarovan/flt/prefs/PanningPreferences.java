package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "panning_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class PanningPreferences extends ContextSource {

    public static final PanningPreferences INSTANCE = new PanningPreferences();

    private PanningPreferences() {
        super("panning_preferences", 0);
    }
}
