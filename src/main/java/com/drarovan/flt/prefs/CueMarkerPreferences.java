package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "cue_marker_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class CueMarkerPreferences extends ContextSource {

    public static final CueMarkerPreferences INSTANCE = new CueMarkerPreferences();

    private CueMarkerPreferences() {
        super("cue_marker_preferences", 0);
    }
}
