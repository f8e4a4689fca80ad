package unnamed;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class DebugSupport {

    private DebugSupport() {
    }

    public static boolean check(final boolean condition) {
        return DebugAssert.check(condition);
    }

    /**
     * Where errors that are caught and not passed on are reported.
     */
    public static final ErrorReporter errorReporter = new ErrorReporter();
}
