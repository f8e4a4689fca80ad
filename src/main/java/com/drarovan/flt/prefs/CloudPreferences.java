package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "cloud_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class CloudPreferences extends ContextSource {

    public static final CloudPreferences INSTANCE = new CloudPreferences();

    private CloudPreferences() {
        super("cloud_preferences", 0);
    }
}
