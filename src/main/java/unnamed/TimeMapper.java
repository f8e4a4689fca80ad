package unnamed;

/**
 * Maps a device's times onto the arrangement's timeline. A device here runs on the arrangement's
 * beats, so a time maps to itself.
 */
public class TimeMapper {

    public double convert(final TimeGrid timeline, final double time) {
        return time;
    }

    /**
     * The span of count cells, each cellLength beats, from start plus offset.
     */
    public TimeSpan create(final double start, final int count, final double cellLength, final double offset) {
        return new TimeSpan(start + offset, count * cellLength);
    }
}
