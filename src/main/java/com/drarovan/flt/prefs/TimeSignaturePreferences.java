package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "time_signature_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class TimeSignaturePreferences extends ContextSource {

    public static final TimeSignaturePreferences INSTANCE = new TimeSignaturePreferences();

    private TimeSignaturePreferences() {
        super("time_signature_preferences", 0);
    }
}
