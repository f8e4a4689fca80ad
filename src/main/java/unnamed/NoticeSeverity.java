package unnamed;

/**
 * How much a notice matters to the user.
 */
public enum NoticeSeverity {
    INFORMATION;
}
