package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "track_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class TrackPreferences extends ContextSource {

    public static final TrackPreferences INSTANCE = new TrackPreferences();

    private TrackPreferences() {
        super("track_preferences", 0);
    }
}
