package unnamed;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class StatusCheck {

    private StatusCheck() {
    }

    public static boolean isOk(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
