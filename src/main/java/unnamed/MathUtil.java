package unnamed;

/**
 * Small numeric helpers.
 */
public final class MathUtil {

    private MathUtil() {
    }

    /**
     * The value limited to [min, max].
     */
    public static int clamp(final int value, final int min, final int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static double clamp(final double value, final double min, final double max) {
        return Math.max(min, Math.min(max, value));
    }
}
