package unnamed;

/**
 * The stage of a program version, from the earliest to the release; a version string names each
 * but the release by its label.
 */
public enum ReleaseType {
    ALPHA("Alpha"),
    BETA("Beta"),
    RELEASE_CANDIDATE("RC"),
    RELEASE("");

    private final String label;

    ReleaseType(final String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
