package unnamed;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class Debug {

    private Debug() {
    }

    public static boolean check(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
