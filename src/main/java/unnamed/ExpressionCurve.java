package unnamed;

/**
 * The curve of a note expression: its points (ExpressionPoint) over the note, a value of 0 where
 * there are none.
 */
public class ExpressionCurve implements AutomationCurve {

    private final InstrumentNote note;

    public ExpressionCurve(final InstrumentNote note) {
        this.note = note;
    }

    public InstrumentNote getNote() {
        return note;
    }

    @Override
    public double valueAt(final double time) {
        return AutomationInterpolation.interpolate(note.getExpressions(), time, null, false);
    }
}
