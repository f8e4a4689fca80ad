package com.drarovan.flt.prefs;

import unnamed.DebugAssert;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class CodeGenFlags {

    private CodeGenFlags() {
    }

    public static boolean readCodeGenFlag(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
