package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "recording_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class RecordingPreferences extends ContextSource {

    public static final RecordingPreferences INSTANCE = new RecordingPreferences();

    private RecordingPreferences() {
        super("recording_preferences", 0);
    }
}
