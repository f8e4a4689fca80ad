/*
 * Keeps a start, an end and an active flag; each setter records the old value under its key before
 * changing it, and restoreValue writes a recorded value back under the same key.
 */
package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A range of the timeline, in beats, that can be active (the loop, a time selection). Changes
 * are recorded for undo.
 */
public class TimeRange extends CoreNode {

    private static final String START = "start";

    private static final String END = "end";

    private static final String ACTIVE = "active";

    private double start;

    private double end;

    private boolean active;

    public TimeRange(final double start, final double end) {
        this.start = start;
        this.end = end;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(final boolean value) {
        if (value != active) {
            recordOldValue(ACTIVE, this, active);
            active = value;
        }
    }

    /**
     * Sets both ends; start must not be after end.
     */
    public void setRange(final double newStart, final double newEnd) {
        // The check runs only when assertions are enabled, so callers must keep the start not
        // after the end.
        assert DebugAssert.check(newStart <= newEnd);
        if (newStart != start) {
            recordOldValue(START, this, start);
            start = newStart;
        }
        // Each end is recorded on its own, so moving 0..4 to 2..6 records start 0 and end 4 as two
        // entries.
        if (newEnd != end) {
            recordOldValue(END, this, end);
            end = newEnd;
        }
    }

    @Override
    public void restoreValue(final Object property, final Object value) {
        if (START.equals(property)) {
            // Values come back as the boxed Double or Boolean the setters recorded, and restoring
            // records nothing new.
            start = (Double) value;
        } else if (END.equals(property)) {
            end = (Double) value;
        } else if (ACTIVE.equals(property)) {
            active = (Boolean) value;
        } else {
            super.restoreValue(property, value);
        }
    }
}
