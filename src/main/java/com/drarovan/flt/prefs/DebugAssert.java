package com.drarovan.flt.prefs;

/**
 * Assertion helper under another name; see unnamed.DebugAssert.
 */
public final class DebugAssert {

    private DebugAssert() {
    }

    public static boolean readCodeGenFlag(final boolean condition) {
        return unnamed.DebugAssert.check(condition);
    }
}
