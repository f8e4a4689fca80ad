package unnamed;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class Verify {

    private Verify() {
    }

    public static boolean holds(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
