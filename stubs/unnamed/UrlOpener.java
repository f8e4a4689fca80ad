package unnamed;

/**
 * Stand-in: the system's web browser. This fragment has no browser to hand the address to, so it
 * opens nothing.
 */
public final class UrlOpener {

    private UrlOpener() {
    }

    public static void open(final String url) {
    }
}
