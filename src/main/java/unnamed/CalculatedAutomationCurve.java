package unnamed;

/**
 * The curve of a lane that has no points of its own: its target's default value throughout.
 */
public class CalculatedAutomationCurve implements AutomationCurve {

    private final AutomationParameter target;

    public CalculatedAutomationCurve(final AutomationParameter target) {
        this.target = target;
    }

    @Override
    public double valueAt(final double time) {
        return target.getDefaultValue();
    }
}
