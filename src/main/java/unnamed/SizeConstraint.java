package unnamed;

/**
 * The smallest, preferred and largest size of a widget along one axis, in pixels.
 */
public class SizeConstraint {

    private final long minimum;

    private final long preferred;

    private final long maximum;

    public SizeConstraint(final long minimum, final long preferred, final long maximum) {
        assert DebugAssert.check(minimum <= preferred && preferred <= maximum);
        this.minimum = minimum;
        this.preferred = preferred;
        this.maximum = maximum;
    }

    public long getMinimum() {
        return minimum;
    }

    public long getPreferred() {
        return preferred;
    }

    public long getMaximum() {
        return maximum;
    }
}
