/*
 * A timed automation point holding a time and a value; its start and end are both its time, so
 * moving its end or trimming its start just moves the point. Setters record the old value under a
 * key only when it changes, and restoreValue writes it back directly. getParameter wraps value
 * access for edits.
 */
package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A point of an automation lane: a value at a time (beats). Its parameter is its value as an edit
 * sees it. Changes are recorded for undo.
 */
public class AutomationEvent extends CoreNode implements TimedObject, EventModel, com.drarovan.ramona.core.Widget {

    /**
     * These keys are used when old values are recorded and matched again in restoreValue.
     */
    private static final String TIME = "time";

    private static final String VALUE = "value";

    private double time;

    private double value;

    protected AutomationEvent() {
    }

    public AutomationEvent(final double time, final double value) {
        this.time = time;
        this.value = value;
    }

    public double getTime() {
        return time;
    }

    public double getValue() {
        return value;
    }

    public void setTime(final double newTime) {
        // An equal time records nothing.
        if (newTime != time) {
            recordOldValue(TIME, this, time);
            time = newTime;
        }
    }

    public void setValue(final double newValue) {
        if (newValue != value) {
            recordOldValue(VALUE, this, value);
            value = newValue;
        }
    }

    public EventParameter getParameter() {
        // A new wrapper on each call; it reads and writes this event's value live, so a set
        // through it is recorded like a direct set.
        return new EventParameter() {
            @Override
            public double getValue() {
                return AutomationEvent.this.getValue();
            }

            @Override
            public void setValue(final double newValue) {
                AutomationEvent.this.setValue(newValue);
            }
        };
    }

    @Override
    public double getStart() {
        return time;
    }

    @Override
    public double getEnd() {
        return time;
    }

    @Override
    public void setEnd(final double value) {
        setTime(value);
    }

    /**
     * Only newStart is used; the point moves there and the other arguments are ignored.
     */
    @Override
    public void trimStart(final double newStart, final boolean keepEnd, final Object context, final double previousStart,
            final int flags) {
        setTime(newStart);
    }

    @Override
    public void restoreValue(final Object property, final Object old) {
        if (TIME.equals(property)) {
            // Assigned directly, not through setTime, so restoring records no new change.
            time = (Double) old;
        } else if (VALUE.equals(property)) {
            value = (Double) old;
        } else {
            super.restoreValue(property, old);
        }
    }
}
