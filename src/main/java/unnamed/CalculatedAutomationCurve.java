package unnamed;

/**
 * The curve of a lane that has no points of its own: its target's default value throughout.
 */
public class CalculatedAutomationCurve implements AutomationCurve {

    private final AutomationTarget target;

    public CalculatedAutomationCurve(final AutomationTarget target) {
        this.target = target;
    }

    @Override
    public double valueAt(final double time) {
        return target.getDefaultValue();
    }
}
