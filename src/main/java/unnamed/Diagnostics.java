package unnamed;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class Diagnostics {

    private Diagnostics() {
    }

    public static boolean check(final boolean condition) {
        return DebugAssert.check(condition);
    }

    public static boolean verify(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
