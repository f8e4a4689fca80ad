package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "license_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class LicensePreferences extends ContextSource {

    public static final LicensePreferences INSTANCE = new LicensePreferences();

    private LicensePreferences() {
        super("license_preferences", 0);
    }
}
