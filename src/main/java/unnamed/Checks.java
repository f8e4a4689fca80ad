package unnamed;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class Checks {

    private Checks() {
    }

    public static boolean verify(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
