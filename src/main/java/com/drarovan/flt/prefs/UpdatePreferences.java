package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "update_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class UpdatePreferences extends ContextSource {

    public static final UpdatePreferences INSTANCE = new UpdatePreferences();

    private UpdatePreferences() {
        super("update_preferences", 0);
    }
}
