package unnamed;

/**
 * Where an event is placed on the timeline: from its start, for its length, in beats.
 */
public class EventPlacement {

    private final double start;

    private final double length;

    public EventPlacement(final double start, final double length) {
        this.start = start;
        this.length = length;
    }

    public double getStart() {
        return start;
    }

    public double getLength() {
        return length;
    }
}
