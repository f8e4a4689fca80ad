package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "clip_launch_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ClipLaunchPreferences extends ContextSource {

    public static final ClipLaunchPreferences INSTANCE = new ClipLaunchPreferences();

    private ClipLaunchPreferences() {
        super("clip_launch_preferences", 0);
    }
}
