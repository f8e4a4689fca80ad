package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "buffer_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class BufferPreferences extends ContextSource {

    public static final BufferPreferences INSTANCE = new BufferPreferences();

    private BufferPreferences() {
        super("buffer_preferences", 0);
    }
}
