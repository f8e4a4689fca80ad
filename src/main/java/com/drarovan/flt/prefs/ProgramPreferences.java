package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "program_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ProgramPreferences extends ContextSource {

    public static final ProgramPreferences INSTANCE = new ProgramPreferences();

    private ProgramPreferences() {
        super("program_preferences", 0);
    }
}
