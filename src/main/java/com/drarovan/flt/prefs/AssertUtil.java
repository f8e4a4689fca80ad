package com.drarovan.flt.prefs;

import unnamed.DebugAssert;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class AssertUtil {

    private AssertUtil() {
    }

    public static boolean check(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
