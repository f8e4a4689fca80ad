package unnamed;

/**
 * The severity the preference module checks its code generation flag with.
 */
public final class FlagSeverity {

    public static final Severity MAJOR = Severity.MAJOR;

    private FlagSeverity() {
    }
}
