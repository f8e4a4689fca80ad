package unnamed;

/**
 * Follows a pass over positions: told when it begins and ends, and of each start and end position
 * visited on a target.
 */
public interface Tracker {

    void begin(TimeMap map, double scaleX, double scaleY);

    void end(TimeMap map);

    void visitStart(DragTarget target, double x, boolean pan);

    void visitStart(DragTarget target, double x);

    void visitEnd(DragTarget target, double x);

    void visitEnd(DragTarget target, double x, boolean pan);

    int getFlags(DragTarget target);
}
