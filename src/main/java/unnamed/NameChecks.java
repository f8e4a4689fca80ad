package unnamed;

/**
 * Checks of node names.
 */
public final class NameChecks {

    private NameChecks() {
    }

    /**
     * Whether the name is one a node may have: not null and not empty.
     */
    public static boolean isValid(final String name) {
        return name != null && !name.isEmpty();
    }
}
