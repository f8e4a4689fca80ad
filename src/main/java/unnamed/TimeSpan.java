package unnamed;

/**
 * A span of beats: a start and a length.
 */
public class TimeSpan {

    private final double start;

    private final double length;

    public TimeSpan(final double start, final double length) {
        this.start = start;
        this.length = length;
    }

    public double getLength() {
        return length;
    }
}
