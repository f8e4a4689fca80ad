/*
 * Offers four check methods under different names, each passing the condition straight to
 * DebugAssert.check and returning its result.
 */
package unnamed;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class AssertUtil {

    /**
     * No instances; the class only holds static methods.
     */
    private AssertUtil() {
    }

    public static boolean check(final boolean condition) {
        return DebugAssert.check(condition);
    }

    public static boolean expect(final boolean condition) {
        return DebugAssert.check(condition);
    }

    public static boolean require(final boolean condition) {
        return DebugAssert.check(condition);
    }

    public static boolean verify(final boolean condition) {
        return DebugAssert.check(condition);
    }
}
