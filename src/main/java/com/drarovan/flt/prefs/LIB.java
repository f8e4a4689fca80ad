package com.drarovan.flt.prefs;

/**
 * Assertion helper under the preferences module's short name; see unnamed.DebugAssert.
 */
public final class LIB {

    private LIB() {
    }

    public static boolean readCodeGenFlag(final boolean condition) {
        return unnamed.DebugAssert.check(condition);
    }

    public static boolean check(final boolean condition) {
        return readCodeGenFlag(condition);
    }
}
