package unnamed;

/**
 * The grid lines of a timeline: one every step beats from beat 0, in the bars of its time map.
 * A pass hands the lines in a range to a tracker; it is the target each line is visited on.
 */
public class GridLayout implements DragTarget {

    private final double step;

    private final TimeMap map;

    public GridLayout(final double step, final TimeMap map) {
        assert DebugAssert.check(step > 0.0);
        this.step = step;
        this.map = map;
    }

    public double getStep() {
        return step;
    }

    /**
     * The last grid line at or before the time.
     */
    public double snapBefore(final double time) {
        return Math.floor(time / step + 1e-9) * step;
    }

    /**
     * How far the time is past the start of its bar.
     */
    public double offsetFor(final double time) {
        return time - map.cellStart(time);
    }

    /**
     * The grid line nearest the time.
     */
    public double nearestBoundary(final double time) {
        return Math.rint(time / step) * step;
    }

    /**
     * Hands the tracker each grid line from start to end (end included when inclusive).
     */
    public void forEachOffset(final Tracker tracker, final double start, final double end, final boolean inclusive) {
        tracker.begin(map, step, 1.0);
        for (double line = Math.ceil(start / step - 1e-9) * step; line < end || inclusive && line <= end + 1e-9; line += step) {
            tracker.visitStart(this, BeatMath.quantize(line));
        }
        tracker.end(map);
    }

    /**
     * The step as a note value, for example "1/16" for a quarter beat.
     */
    public String describe() {
        return step >= 1.0 ? (step == Math.rint(step) ? String.valueOf((long) step) : String.valueOf(step)) + " beat"
            : "1/" + Math.round(4.0 / step);
    }

    /**
     * The grid's resolution (steps per beat) at the time; the grid is the same everywhere, so the
     * default is kept only where it is finer.
     */
    public int snapAt(final double time, final int defaultResolution) {
        return Math.max(defaultResolution, (int) Math.round(1.0 / step));
    }

    @Override
    public int getFlags() {
        return 0;
    }
}
