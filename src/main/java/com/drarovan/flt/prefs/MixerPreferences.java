package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "mixer_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class MixerPreferences extends ContextSource {

    public static final MixerPreferences INSTANCE = new MixerPreferences();

    private MixerPreferences() {
        super("mixer_preferences", 0);
    }
}
