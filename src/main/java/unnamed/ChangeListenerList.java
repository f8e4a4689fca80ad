package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners told of a node's events; each gets the event as its new value.
 */
public class ChangeListenerList {

    private final List listeners = new ArrayList();

    public void addListener(final ValueListener2 listener) {
        listeners.add(listener);
    }

    public void removeListener(final ValueListener2 listener) {
        listeners.remove(listener);
    }

    public void fireEvent(final Object event) {
        for (final Object listener : listeners.toArray()) {
            ((ValueListener2) listener).valueChanged(null, event, null);
        }
    }
}
