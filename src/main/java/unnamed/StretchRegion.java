package unnamed;

/**
 * The part of an audio event between two of its beat markers (or its start or end), which a
 * stretch drag stretches; start and end in beats from the event's start.
 */
public class StretchRegion {

    private final AudioEvent event;

    private final double start;

    private final double end;

    public StretchRegion(final AudioEvent event, final double start, final double end) {
        this.event = event;
        this.start = start;
        this.end = end;
    }

    public AudioEvent getEvent() {
        return event;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }
}
