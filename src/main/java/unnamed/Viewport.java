package unnamed;

/**
 * The visible part of a timeline: how many pixels a beat takes and the beat at its left edge.
 * TimelineData adds the grid.
 */
public class Viewport {

    private double pixelsPerBeat = 40.0;

    private double origin;

    public double getPixelsPerBeat() {
        return pixelsPerBeat;
    }

    public double getOrigin() {
        return origin;
    }

    /**
     * Sets the zoom (pixels per beat) and the beat at the left edge.
     */
    public void setView(final double newPixelsPerBeat, final double newOrigin) {
        assert DebugAssert.check(newPixelsPerBeat > 0.0);
        pixelsPerBeat = newPixelsPerBeat;
        origin = newOrigin;
        changed();
    }

    public double timeToX(final double time) {
        return (time - origin) * pixelsPerBeat;
    }

    public double xToTime(final double x) {
        return origin + x / pixelsPerBeat;
    }

    protected void changed() {
    }
}
