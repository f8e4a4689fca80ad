package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "zoom_preset_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ZoomPresetPreferences extends ContextSource {

    public static final ZoomPresetPreferences INSTANCE = new ZoomPresetPreferences();

    private ZoomPresetPreferences() {
        super("zoom_preset_preferences", 0);
    }
}
