package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * The press that starts a drag. PressInput is another name for it.
 */
public class DragStartEvent extends DragEvent implements PressInput {

    public DragStartEvent(final double x, final double y) {
        super(x, y);
    }

    public DoublePoint getStartPoint() {
        return getPoint();
    }
}
