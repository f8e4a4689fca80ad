package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "sync_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class SyncPreferences extends ContextSource {

    public static final SyncPreferences INSTANCE = new SyncPreferences();

    private SyncPreferences() {
        super("sync_preferences", 0);
    }
}
