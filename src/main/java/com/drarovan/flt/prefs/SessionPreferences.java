package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "session_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class SessionPreferences extends ContextSource {

    public static final SessionPreferences INSTANCE = new SessionPreferences();

    private SessionPreferences() {
        super("session_preferences", 0);
    }
}
