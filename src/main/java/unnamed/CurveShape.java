package unnamed;

/**
 * How a curve model spreads its values over the normalized range on one side of its centre.
 */
public enum CurveShape {

    /**
     * Fine near the centre: the value's distance from the centre is the cube of the normalized
     * distance.
     */
    CUBE_ROOT;

    double toNormalized(final double fraction) {
        return Math.cbrt(fraction);
    }

    double fromNormalized(final double fraction) {
        return fraction * fraction * fraction;
    }
}
