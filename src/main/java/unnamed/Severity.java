package unnamed;

/**
 * How serious a failed check or a message to the user is.
 */
public enum Severity {
    MAJOR,
    INFORMATION;
}
