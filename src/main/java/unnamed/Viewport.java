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

    public double timeToX(final double time) {
        return (time - origin) * pixelsPerBeat;
    }

    public double xToTime(final double x) {
        return origin + x / pixelsPerBeat;
    }
}
