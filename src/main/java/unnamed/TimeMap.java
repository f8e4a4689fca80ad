package unnamed;

/**
 * The bars of a timeline: cells of equal length in beats, from beat 0.
 */
public class TimeMap {

    private final double cellLength;

    public TimeMap(final double cellLength) {
        assert DebugAssert.check(cellLength > 0.0);
        this.cellLength = cellLength;
    }

    /**
     * The start of the cell that holds the time.
     */
    public double cellStart(final double time) {
        return Math.floor(time / cellLength) * cellLength;
    }

    public double cellEnd(final double time) {
        return cellStart(time) + cellLength;
    }
}
