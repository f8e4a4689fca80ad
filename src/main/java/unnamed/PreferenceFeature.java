package unnamed;

/**
 * The engine configuration module's checker (an AssertionChecker): isEnabled reports a false
 * condition and returns it.
 */
public class PreferenceFeature extends AssertionChecker {

    public PreferenceFeature(final String moduleName) {
        super(moduleName);
    }

    public boolean isEnabled(final String tag, final Severity severity, final boolean condition, final String message) {
        return check(tag, severity, condition, message);
    }
}
