package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "tempo_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class TempoPreferences extends ContextSource {

    public static final TempoPreferences INSTANCE = new TempoPreferences();

    private TempoPreferences() {
        super("tempo_preferences", 0);
    }
}
