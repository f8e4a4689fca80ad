package unnamed;

/**
 * Where a lane's content sits in a timeline: the timeline time its own time 0 is at, and the
 * pixels it takes, from top, with height.
 */
public class LaneView {

    private final double offset;

    private final double top;

    private final double height;

    public LaneView(final double offset, final double top, final double height) {
        this.offset = offset;
        this.top = top;
        this.height = height;
    }

    public double getOffset() {
        return offset;
    }

    public double getTop() {
        return top;
    }

    public double getHeight() {
        return height;
    }
}
