package unnamed;

/**
 * Something on the timeline with a start and an end, in beats: an event, the loop range, a
 * marker. Its start can be trimmed (keeping the end) or moved (keeping the length), its end moved.
 */
public interface TimedObject extends TimelineObject {

    double getStart();

    double getEnd();

    default double getDuration() {
        return getEnd() - getStart();
    }

    /**
     * Moves the end; the start stays.
     */
    void setEnd(double value);

    /**
     * Moves the start to newStart: with keepEnd the end stays, otherwise the object moves whole.
     * The context, the start before the edit and the flags are the caller's.
     */
    void trimStart(double newStart, boolean keepEnd, Object context, double previousStart, int flags);
}
