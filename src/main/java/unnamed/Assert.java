package unnamed;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class Assert {

    private Assert() {
    }

    public static boolean check(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
