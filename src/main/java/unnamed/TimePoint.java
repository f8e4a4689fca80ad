package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * Something of the arrangement at a position, with no length (a marker, a time signature):
 * moving its start or its end moves it. Moves are recorded for undo.
 */
public abstract class TimePoint extends CoreNode implements TimedObject {

    private static final String POSITION = "position";

    private double position;

    protected TimePoint(final double position) {
        this.position = position;
    }

    @Override
    public double getStart() {
        return position;
    }

    @Override
    public double getEnd() {
        return position;
    }

    @Override
    public void setEnd(final double value) {
        setPosition(value);
    }

    @Override
    public void trimStart(final double newStart, final boolean keepEnd, final Object context, final double previousStart,
            final int flags) {
        setPosition(newStart);
    }

    public void setPosition(final double value) {
        if (value != position) {
            recordOldValue(POSITION, this, position);
            position = value;
        }
    }

    @Override
    public void restoreValue(final Object property, final Object value) {
        if (POSITION.equals(property)) {
            position = (Double) value;
        } else {
            super.restoreValue(property, value);
        }
    }
}
