package unnamed;

/**
 * A device's time selection, [start, end] in beats, as an edit request over that range.
 */
public class TimeEditContext implements EditRequest {

    private final BaseDevice device;

    private double start;

    private double end;

    public TimeEditContext(final BaseDevice device) {
        this.device = device;
    }

    public BaseDevice getDevice() {
        return device;
    }

    public double getStart() {
        return start;
    }

    public void setStart(final double value) {
        start = value;
    }

    public double getEnd() {
        return end;
    }

    public void setEnd(final double value) {
        end = value;
    }

    /**
     * A time selection takes every event in it.
     */
    @Override
    public NameFilter getFilter() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }
}
