package unnamed;

/**
 * Converts a timeline time to the time of a lane shown in a view.
 */
public final class LaneValueConverter {

    private LaneValueConverter() {
    }

    public static double convert(final LaneView view, final double time, final AutomationLane lane) {
        return time - view.getOffset();
    }
}
