package unnamed;

/**
 * Resource keys as written in files.
 */
public final class KeyNames {

    private KeyNames() {
    }

    /**
     * The key without the blanks around it.
     */
    public static String normalize(final String key) {
        return key.trim();
    }
}
