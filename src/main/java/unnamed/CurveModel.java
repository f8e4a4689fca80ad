package unnamed;

/**
 * Maps a value range with a centre to the normalized range 0..1, the centre to 0.5, each side in
 * its own shape.
 */
public final class CurveModel {

    private final double min;

    private final double max;

    private final double centre;

    private final CurveShape below;

    private final CurveShape above;

    private CurveModel(final double min, final double max, final double centre, final CurveShape below, final CurveShape above) {
        this.min = min;
        this.max = max;
        this.centre = centre;
        this.below = below;
        this.above = above;
    }

    /**
     * A model of [min, max] with the centre at the middle of the normalized range; the scale and
     * alignment are how a value is shown and what a control centres on, here the centre.
     */
    public static CurveModel create(final double min, final double max, final double centre, final CurveShape below,
            final CurveShape above, final ValueScale scale, final Alignment alignment) {
        assert DebugAssert.check(min < centre && centre < max && alignment == Alignment.CENTER);
        return new CurveModel(min, max, centre, below, above);
    }

    public double getNormalized(final double value) {
        if (value >= centre) {
            return 0.5 + 0.5 * above.toNormalized(Math.min(value - centre, max - centre) / (max - centre));
        }
        return 0.5 - 0.5 * below.toNormalized(Math.min(centre - value, centre - min) / (centre - min));
    }

    public double getValue(final double normalized) {
        if (normalized >= 0.5) {
            return centre + (max - centre) * above.fromNormalized(Math.min(normalized - 0.5, 0.5) * 2);
        }
        return centre - (centre - min) * below.fromNormalized(Math.min(0.5 - normalized, 0.5) * 2);
    }
}
