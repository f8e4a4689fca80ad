package unnamed;

/**
 * The spacings of the user interface, in pixels.
 */
public final class Spacings {

    private Spacings() {
    }

    public static long standard() {
        return 8L;
    }
}
