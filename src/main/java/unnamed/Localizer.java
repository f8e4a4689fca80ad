package unnamed;

/**
 * Text by key under another name; see Messages.
 */
public final class Localizer {

    private Localizer() {
    }

    public static String get(final String key) {
        return Messages.get(key);
    }
}
