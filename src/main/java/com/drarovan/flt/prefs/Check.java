package com.drarovan.flt.prefs;

import unnamed.DebugAssert;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class Check {

    private Check() {
    }

    public static boolean that(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
