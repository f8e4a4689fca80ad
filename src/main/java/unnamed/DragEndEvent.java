package unnamed;

/**
 * The release that ends a drag. ReleaseInput, ReleaseEvent and EventDragEndEvent are other names
 * for it.
 */
public class DragEndEvent extends DragEvent implements ReleaseInput, ReleaseEvent, EventDragEndEvent {

    public DragEndEvent(final double x, final double y) {
        super(x, y);
    }
}
