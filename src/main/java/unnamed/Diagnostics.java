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

    public static final Log LOG = Log.INSTANCE;

    public static boolean check(final boolean condition, final String message) {
        return DebugAssert.check(condition, message);
    }

    /**
     * Where caught errors are reported; see DebugSupport.errorReporter.
     */
    public static final ErrorReporter ERRORS = DebugSupport.errorReporter;
}
