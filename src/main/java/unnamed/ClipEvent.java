package unnamed;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.ModelHandle;

/**
 * An event on a lane of the arrangement: a span of beats from its start, with a length. Its lane
 * holds it and keeps the events in start order. Each change is recorded for undo. ClipState,
 * SampleEvent and AudioEvent are kinds of it.
 */
public class ClipEvent extends CoreNode implements TimedObject {

    private static final String START = "start";

    private static final String LENGTH = "length";

    private static final String LOCKED = "locked";

    private double start;

    private double length;

    private boolean locked;

    protected ClipEvent() {
    }

    public ClipEvent(final double start, final double length) {
        this.start = start;
        this.length = length;
    }

    public double getStart() {
        return start;
    }

    /**
     * Moves the event; its length stays.
     */
    public void setStart(final double value) {
        placeStart(value);
    }

    /**
     * Sets the start, with what the event holds left where it is; the length stays.
     */
    private void placeStart(final double value) {
        if (value != start) {
            recordOldValue(START, this, start);
            start = value;
        }
    }

    public double getLength() {
        return length;
    }

    /**
     * Sets the length; the start stays.
     */
    public void setLength(final double value) {
        if (value != length) {
            recordOldValue(LENGTH, this, length);
            length = value;
        }
    }

    public double getEnd() {
        return start + length;
    }

    /**
     * Moves the end; the start stays.
     */
    public void setEnd(final double value) {
        setLength(value - start);
    }

    /**
     * Moves the start to newStart. With keepEnd the end stays, the length changes and what the
     * event holds stays where it is, otherwise the event moves whole. The context, the start
     * before the edit and the flags are the caller's; the event needs none of them.
     */
    public void trimStart(final double newStart, final boolean keepEnd, final Object context, final double previousStart,
            final int flags) {
        if (keepEnd) {
            final double end = getEnd();
            placeStart(newStart);
            setLength(end - newStart);
        } else {
            setStart(newStart);
        }
    }

    public void resize(final double newStart, final boolean keepEnd, final Object context, final double previousStart,
            final int flags) {
        trimStart(newStart, keepEnd, context, previousStart, flags);
    }

    /**
     * False while the lane has the event locked.
     */
    public boolean isEditable() {
        return !locked;
    }

    void setLocked(final boolean value) {
        if (value != locked) {
            recordOldValue(LOCKED, this, locked);
            locked = value;
        }
    }

    /**
     * The lane that holds the event, or null.
     */
    public TrackLane getTrack() {
        return getOwner() instanceof TrackLane ? (TrackLane) getOwner() : null;
    }

    /**
     * What an edit of the event acts on: its lane.
     */
    public EditTarget getTarget() {
        return getTrack();
    }

    public ModelHandle getNode() {
        return new ModelHandle(this);
    }

    @Override
    public void restoreValue(final Object property, final Object value) {
        if (START.equals(property)) {
            start = (Double) value;
        } else if (LENGTH.equals(property)) {
            length = (Double) value;
        } else if (LOCKED.equals(property)) {
            locked = (Boolean) value;
        } else {
            super.restoreValue(property, value);
        }
    }
}
