/*
 * Exposes an automation lane as a curve: each valueAt call interpolates, at the given time, over
 * the lane's current events and against its target.
 */
package unnamed;

/**
 * The curve an automation lane's stored points draw.
 */
public class StoredAutomationCurve implements AutomationCurve {

    private final AutomationLane lane;

    public StoredAutomationCurve(final AutomationLane lane) {
        this.lane = lane;
    }

    public AutomationLane getLane() {
        return lane;
    }

    @Override
    public double valueAt(final double time) {
        return AutomationInterpolation.interpolate(lane.getEvents(), time, lane.getTarget(), false);
    }
}
