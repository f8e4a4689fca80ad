package unnamed;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class WidgetChecks {

    private WidgetChecks() {
    }

    public static boolean isValid(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
