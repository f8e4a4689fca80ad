package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "marker_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class MarkerPreferences extends ContextSource {

    public static final MarkerPreferences INSTANCE = new MarkerPreferences();

    private MarkerPreferences() {
        super("marker_preferences", 0);
    }
}
