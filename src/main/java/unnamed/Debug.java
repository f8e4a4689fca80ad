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

    public static final Log LOG = Log.INSTANCE;

    /**
     * Reports the message as a failed check and goes on: returns true, so it can sit inside an
     * assert statement that must not stop the program.
     */
    public static boolean report(final String message) {
        DebugAssert.check(false, message);
        return true;
    }
}
