package unnamed;

/**
 * The preference module's checker (an AssertionChecker): readBoolean reports a false condition and
 * returns it.
 */
public class PreferenceSection extends AssertionChecker {

    public PreferenceSection(final String moduleName) {
        super(moduleName);
    }

    public boolean readBoolean(final String tag, final Severity severity, final boolean condition, final String message) {
        return check(tag, severity, condition, message);
    }
}
