package unnamed;

/**
 * The loop range of an arrangement: while active, playback repeats it. Its ends are edited like
 * an event's.
 */
public class LoopMarkerEvent extends TimeRange implements TimedObject {

    public LoopMarkerEvent(final double start, final double end) {
        super(start, end);
    }

    @Override
    public void setEnd(final double value) {
        setRange(getStart(), Math.max(getStart(), value));
    }

    @Override
    public void trimStart(final double newStart, final boolean keepEnd, final Object context, final double previousStart,
            final int flags) {
        if (keepEnd) {
            setRange(Math.min(newStart, getEnd()), getEnd());
        } else {
            setRange(newStart, newStart + getDuration());
        }
    }
}
