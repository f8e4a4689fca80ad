package unnamed;

/**
 * Assertion helper under another name; see DebugAssert.
 */
public final class CoreModule {

    private CoreModule() {
    }

    public static boolean checkAssertion(final boolean assertion) {
        return DebugAssert.check(assertion);
    }
}
