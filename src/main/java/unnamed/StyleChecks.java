package unnamed;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class StyleChecks {

    private StyleChecks() {
    }

    public static boolean verify(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
