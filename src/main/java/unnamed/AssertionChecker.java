package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A module's checker: reports a false condition under its tag and returns the condition, so that
 * a check can sit inside an assert statement.
 */
public class AssertionChecker {

    private final String moduleName;

    public AssertionChecker(final String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean check(final String tag, final Severity severity, final boolean condition, final String message) {
        if (!condition) {
            Logger.getLogger(tag).log(Level.WARNING, "{0} check failed in module {1} {2}",
                new Object[] { severity, moduleName, message });
        }
        return condition;
    }
}
