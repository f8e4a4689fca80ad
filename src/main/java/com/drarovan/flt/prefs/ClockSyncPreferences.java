package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "clock_sync_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ClockSyncPreferences extends ContextSource {

    public static final ClockSyncPreferences INSTANCE = new ClockSyncPreferences();

    private ClockSyncPreferences() {
        super("clock_sync_preferences", 0);
    }
}
