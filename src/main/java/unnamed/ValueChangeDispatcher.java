package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners of one property of one node, called in the order they were added. The type
 * parameters name the node, reference and value types where a caller spells them out.
 */
public class ValueChangeDispatcher<O, R, V> {

    private final List listeners = new ArrayList();

    public void addListener(final ValueListener2 listener) {
        assert DebugAssert.check(listener != null);
        listeners.add(listener);
    }

    public void removeListener(final ValueListener2 listener) {
        listeners.remove(listener);
    }

    public int getListenerCount() {
        return listeners.size();
    }

    public void fireValueChanged(final Object property, final Object newValue, final Object oldValue) {
        // A listener may remove itself while being told.
        for (final Object listener : listeners.toArray()) {
            ((ValueListener2) listener).valueChanged(property, newValue, oldValue);
        }
    }
}
