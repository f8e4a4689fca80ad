package unnamed;

/**
 * The release that ends a drag. ReleaseInput, ReleaseEvent and EventDragEndEvent are other names
 * for it.
 */
public class DragEndEvent extends DragEvent implements ReleaseInput, ReleaseEvent, EventDragEndEvent {

    private boolean eventDrag;

    public DragEndEvent(final double x, final double y) {
        super(x, y);
    }

    /**
     * Whether the drag that ends was started on an event (the interaction had an object under its
     * press).
     */
    public boolean isEventDrag() {
        return eventDrag;
    }

    void setEventDrag(final boolean value) {
        eventDrag = value;
    }
}
