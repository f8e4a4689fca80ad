package unnamed;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class DebugChecks {

    private DebugChecks() {
    }

    public static boolean check(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
