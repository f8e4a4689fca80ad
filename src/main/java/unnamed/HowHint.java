package unnamed;

/**
 * How a text is to be shown, given in a resource key's hint: "name(short)".
 */
public enum HowHint {
    SHORT,
    LONG;

    public static boolean isValid(final String hint) {
        for (final HowHint value : values()) {
            if (value.name().toLowerCase().equals(hint)) {
                return true;
            }
        }
        return false;
    }
}
