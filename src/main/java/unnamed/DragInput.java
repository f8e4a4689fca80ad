package unnamed;

/**
 * A pointer move during a drag, under the name some callers use; DragMoveEvent is the event.
 */
public interface DragInput extends DragPosition {

    double getDeltaX();

    double getDeltaY();

    double getPixelDeltaY();

    /**
     * The object under the pointer.
     */
    Object getTargetObject();
}
