package unnamed;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class InvariantCheck {

    private InvariantCheck() {
    }

    public static boolean check(final boolean condition) {
        return DebugAssert.check(condition);
    }

    public static boolean holds(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
