package unnamed;

/**
 * The release that ends a drag, under the name some callers use; DragEndEvent is the event.
 */
public interface EventDragEndEvent extends DragPosition {
}
