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

    public static boolean check(final boolean condition) {
        return DebugAssert.check(condition);
    }

    public static boolean checkArgument(final boolean condition) {
        return DebugAssert.check(condition);
    }

    public static boolean checkState(final boolean condition) {
        return DebugAssert.check(condition);
    }

    public static boolean isCompatible(final boolean condition) {
        return DebugAssert.check(condition);
    }

    public static boolean isTrue(final boolean condition) {
        return DebugAssert.check(condition);
    }

    /**
     * The report form: reports the message as a failed check and returns false, for a place that
     * must not be reached.
     */
    public static boolean check(final String message) {
        return DebugAssert.check(false, message);
    }

    public static boolean check(final boolean condition, final String message) {
        return DebugAssert.check(condition, message);
    }

    public static boolean verifyWithMessage(final boolean condition, final String message) {
        return DebugAssert.check(condition, message);
    }
}
