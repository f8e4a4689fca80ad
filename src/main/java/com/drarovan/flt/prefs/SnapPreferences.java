package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "snap_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class SnapPreferences extends ContextSource {

    public static final SnapPreferences INSTANCE = new SnapPreferences();

    private SnapPreferences() {
        super("snap_preferences", 0);
    }
}
