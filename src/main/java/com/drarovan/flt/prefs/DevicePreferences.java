package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "device_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class DevicePreferences extends ContextSource {

    public static final DevicePreferences INSTANCE = new DevicePreferences();

    private DevicePreferences() {
        super("device_preferences", 0);
    }
}
