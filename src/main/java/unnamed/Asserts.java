/*
 * Offers check, checkArg, checkState and holds, each returning DebugAssert.check of its condition,
 * so a call can sit inside an assert statement.
 */
package unnamed;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class Asserts {

    /**
     * Private, so the class is not instantiated.
     */
    private Asserts() {
    }

    public static boolean check(final boolean condition) {
        return DebugAssert.check(condition);
    }

    public static boolean checkArg(final boolean condition) {
        return DebugAssert.check(condition);
    }

    public static boolean checkState(final boolean condition) {
        return DebugAssert.check(condition);
    }

    public static boolean holds(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
