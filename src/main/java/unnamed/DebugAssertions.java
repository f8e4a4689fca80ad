package unnamed;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class DebugAssertions {

    private DebugAssertions() {
    }

    public static boolean check(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
