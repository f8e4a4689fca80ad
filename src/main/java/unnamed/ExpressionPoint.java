package unnamed;

/**
 * A point of a note expression's curve; its parameter is an ExpressionParameter.
 */
public class ExpressionPoint extends CurvedAutomationEvent {

    private final AutomationCurve curve;

    private ExpressionPoint() {
        this(null, 0.0, 0.0);
    }

    public ExpressionPoint(final AutomationCurve curve, final double time, final double value) {
        super(time, value);
        this.curve = curve;
    }

    public AutomationCurve getCurve() {
        return curve;
    }

    @Override
    public EventParameter getParameter() {
        return new ExpressionParameter(this);
    }
}
