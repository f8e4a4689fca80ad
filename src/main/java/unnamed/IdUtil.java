package unnamed;

/**
 * Checks of node ids.
 */
public final class IdUtil {

    private IdUtil() {
    }

    /**
     * Whether the id is one a node gets when its creation completes (ids start at 1).
     */
    public static boolean isValid(final int id) {
        return id > 0;
    }
}
