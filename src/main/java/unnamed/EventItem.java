package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * An event a lane shows, as a hit test found it: the event, its lane and placement, and whether
 * it may be edited. Two are equal when they are of the same event.
 */
public class EventItem implements CoreDataObject {

    private final ClipEvent event;

    public EventItem(final ClipEvent event) {
        this.event = event;
    }

    public ClipEvent getEvent() {
        return event;
    }

    public TrackLane getLane() {
        return event.getTrack();
    }

    /**
     * Where it is placed; editable unless it is locked.
     */
    public EventPlacement getPlacement() {
        return isReadOnly() ? new EventPlacement(event.getStart(), event.getLength())
            : new EditablePlacement(event.getStart(), event.getLength());
    }

    public boolean isReadOnly() {
        return !event.isEditable();
    }

    public double getDuration() {
        return event.getLength();
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof EventItem && ((EventItem) other).event == event;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(event);
    }
}
