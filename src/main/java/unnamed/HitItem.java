package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * An automation event of a lane as a hit test found it; writing it writes the event's value. Two
 * are equal when they are of the same event.
 */
public class HitItem implements CoreDataObject, WriteTarget {

    private final AutomationEvent event;

    public HitItem(final AutomationEvent event) {
        this.event = event;
    }

    public AutomationEvent getEvent() {
        return event;
    }

    @Override
    public double getValue() {
        return event.getValue();
    }

    @Override
    public void setValue(final double value) {
        event.setValue(value);
    }

    @Override
    public boolean equals(final Object other) {
        return other != null && other.getClass() == getClass() && ((HitItem) other).event == event;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(event);
    }
}
