package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * A pointer position during a drag, in the coordinates of the widget that owns the drag. The drag
 * events (DragEvent and its kinds) are the positions; this and the other input names are aliases.
 */
public interface DragPosition {

    double getX();

    double getY();

    DoublePoint getPosition();

    /**
     * The modifier keys held.
     */
    InputModifiers getModifiers();
}
