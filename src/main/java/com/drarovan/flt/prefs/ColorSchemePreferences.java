package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "color_scheme_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ColorSchemePreferences extends ContextSource {

    public static final ColorSchemePreferences INSTANCE = new ColorSchemePreferences();

    private ColorSchemePreferences() {
        super("color_scheme_preferences", 0);
    }
}
