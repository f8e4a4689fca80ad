package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "loop_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class LoopPreferences extends ContextSource {

    public static final LoopPreferences INSTANCE = new LoopPreferences();

    private LoopPreferences() {
        super("loop_preferences", 0);
    }
}
