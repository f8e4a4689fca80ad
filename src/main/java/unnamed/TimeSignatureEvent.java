package unnamed;

/**
 * A time signature of the arrangement: from its position on, bars have numerator beats of
 * 1/denominator notes. It has no length; moving its end moves it. Changes are recorded for undo.
 */
public class TimeSignatureEvent extends TimePoint {

    private final int numerator;

    private final int denominator;

    public TimeSignatureEvent(final double position, final int numerator, final int denominator) {
        super(position);
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }
}
