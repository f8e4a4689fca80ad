package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A time signature of the arrangement: from its position on, bars have numerator beats of
 * 1/denominator notes. It has no length; moving its end moves it. Changes are recorded for undo.
 */
public class TimeSignatureEvent extends CoreNode implements TimedObject {

    private static final String POSITION = "position";

    private double position;

    private final int numerator;

    private final int denominator;

    public TimeSignatureEvent(final double position, final int numerator, final int denominator) {
        this.position = position;
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public int getNumerator() {
        return numerator;
    }

    public int getDenominator() {
        return denominator;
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
            recordChange(POSITION, this, position);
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

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }
}
