package unnamed;

/**
 * The assertion helper. Each check returns its condition, so that {@code assert
 * DebugAssert.check(c)} fails exactly when c is false; a false condition is also reported. The
 * other helper names delegate here.
 */
public final class DebugAssert {

    private static final AssertionChecker CHECKER = new AssertionChecker("unnamed");

    private DebugAssert() {
    }

    public static boolean check(final boolean condition) {
        return check(condition, "");
    }

    public static boolean check(final boolean condition, final String message) {
        return CHECKER.check("ramona-code-gen", Severity.MAJOR, condition, message);
    }

    public static boolean checkState(final boolean condition) {
        return check(condition);
    }
}
