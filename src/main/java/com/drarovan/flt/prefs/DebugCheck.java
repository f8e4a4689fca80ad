package com.drarovan.flt.prefs;

import unnamed.DebugAssert;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class DebugCheck {

    private DebugCheck() {
    }

    public static boolean readCodeGenFlag(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
