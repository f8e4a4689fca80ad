package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * A pointer event of a drag: where the pointer is, in the coordinates of the widget that owns the
 * drag. Its kinds are the start (press), the moves and the end (release).
 */
public class DragEvent implements DragPosition {

    private final DoublePoint point;

    protected DragEvent(final double x, final double y) {
        point = new DoublePoint(x, y);
    }

    @Override
    public double getX() {
        return point.getX();
    }

    @Override
    public double getY() {
        return point.getY();
    }

    public DoublePoint getPoint() {
        return point;
    }

    @Override
    public DoublePoint getPosition() {
        return point;
    }
}
