package unnamed;

/**
 * Interpolation between two points.
 */
public final class Interpolation {

    private Interpolation() {
    }

    /**
     * The y at x on the curve from (x0, y0) to (x1, y1): a straight line for curvature 0; a
     * positive curvature bends it towards the start's level first (rising late), a negative one
     * towards the end's (rising early).
     */
    public static double curve(final double x, final double x0, final double x1, final double y0, final double y1,
            final double curvature) {
        if (x1 == x0) {
            return y1;
        }
        final double t = MathUtil.clamp((x - x0) / (x1 - x0), 0.0, 1.0);
        final double shaped = curvature >= 0.0 ? Math.pow(t, 1.0 + 3.0 * curvature) : 1.0 - Math.pow(1.0 - t, 1.0 - 3.0 * curvature);
        return y0 + (y1 - y0) * shaped;
    }
}
