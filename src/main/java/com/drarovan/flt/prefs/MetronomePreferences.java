package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "metronome_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class MetronomePreferences extends ContextSource {

    public static final MetronomePreferences INSTANCE = new MetronomePreferences();

    private MetronomePreferences() {
        super("metronome_preferences", 0);
    }
}
