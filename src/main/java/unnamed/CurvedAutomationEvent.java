/*
 * Keeps the curvature of a point's segment as an undoable property: setCurvature records the old
 * value under "curvature" before changing it, and restoreValue puts a recorded value back, passing
 * any other property to the superclass.
 */
package unnamed;

/**
 * An automation point whose segment from the point before it is curved: curvature -1..1, 0 for a
 * straight line.
 */
public class CurvedAutomationEvent extends AutomationEvent {

    private static final String CURVATURE = "curvature";

    private double curvature;

    protected CurvedAutomationEvent() {
    }

    public CurvedAutomationEvent(final double time, final double value) {
        super(time, value);
    }

    public double getCurvature() {
        return curvature;
    }

    public void setCurvature(final double value) {
        // An unchanged value records nothing, so setting the same curvature adds no undo step.
        if (value != curvature) {
            recordOldValue(CURVATURE, this, curvature);
            curvature = value;
        }
    }

    @Override
    public void restoreValue(final Object property, final Object old) {
        if (CURVATURE.equals(property)) {
            curvature = (Double) old;
        } else {
            super.restoreValue(property, old);
        }
    }
}
