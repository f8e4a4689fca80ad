package unnamed;

/**
 * The time a timeline keeps at the same place on screen when its zoom changes.
 */
public class TimelineAnchor {

    private final double time;

    public TimelineAnchor(final double time) {
        this.time = time;
    }

    public double getTime() {
        return time;
    }
}
