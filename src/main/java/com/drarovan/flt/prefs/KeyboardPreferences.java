package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "keyboard_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class KeyboardPreferences extends ContextSource {

    public static final KeyboardPreferences INSTANCE = new KeyboardPreferences();

    private KeyboardPreferences() {
        super("keyboard_preferences", 0);
    }
}
