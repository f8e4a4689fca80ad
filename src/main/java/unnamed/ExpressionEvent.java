package unnamed;

/**
 * A point of a clip's expression lane.
 */
public class ExpressionEvent extends CurvedAutomationEvent {

    public ExpressionEvent(final double time, final double value) {
        super(time, value);
    }
}
