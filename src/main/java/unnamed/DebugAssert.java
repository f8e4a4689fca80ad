package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The assertion helper. Each check returns its condition, so that {@code assert
 * DebugAssert.check(c)} fails exactly when c is false; a false condition is also reported to the
 * log. The other helper names of this package delegate here.
 */
public final class DebugAssert {

    private static final Logger LOG = Logger.getLogger("ramona-code-gen");

    private DebugAssert() {
    }

    public static boolean check(final boolean condition) {
        return check(condition, "");
    }

    public static boolean check(final boolean condition, final String message) {
        if (!condition) {
            LOG.log(Level.WARNING, "Assertion failed {0}", message);
        }
        return condition;
    }

    public static boolean checkState(final boolean condition) {
        return check(condition);
    }
}
