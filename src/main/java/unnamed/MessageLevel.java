package unnamed;

/**
 * How urgent a message to the user is.
 */
public enum MessageLevel {
    INFORMATION,
    WARNING,
    ERROR;
}
