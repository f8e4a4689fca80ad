package unnamed;

/**
 * The time axis a timeline shows (see Viewport) with its snap grid step and bar length, in beats.
 * Its value (getChanged) tells its listeners when any of them changes.
 */
public class TimelineData extends Viewport {

    private double gridStep = 0.25;

    private double barLength = 4.0;

    private final ObjectValue changed = new ObjectValue(0);

    public double getGridStep() {
        return gridStep;
    }

    public double getBarLength() {
        return barLength;
    }

    /**
     * Sets the snap grid step in beats.
     */
    public void setGridStep(final double step) {
        assert DebugAssert.check(step > 0.0);
        gridStep = step;
        changed();
    }

    private void changed() {
        changed.setValue(((Integer) changed.getValue()) + 1);
    }

    /**
     * The value that changes with the axis.
     */
    public ObjectValue getChanged() {
        return changed;
    }

    public Viewport getViewport() {
        return this;
    }
}
