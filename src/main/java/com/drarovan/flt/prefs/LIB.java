package com.drarovan.flt.prefs;

import unnamed.PreferenceRegistry;

/**
 * FloatPreferences under the preferences module's short name: its two static methods.
 */
public final class LIB {

    private LIB() {
    }

    public static boolean readCodeGenFlag(final boolean condition) {
        return FloatPreferences.readCodeGenFlag(condition);
    }

    public static void registerPreferences(final PreferenceRegistry registry) {
        FloatPreferences.registerPreferences(registry);
    }

    public static boolean check(final boolean condition) {
        return readCodeGenFlag(condition);
    }
}
