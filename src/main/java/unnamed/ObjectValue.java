package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that can be read, set and cleared, telling its listeners when it changes: the preview
 * time of a drag, the focused object of a project, the snap position a drag shows. set is another
 * name for setValue.
 */
public class ObjectValue {

    private Object value;

    private final List listeners = new ArrayList();

    public ObjectValue() {
    }

    public ObjectValue(final Object initial) {
        value = initial;
    }

    public Object getValue() {
        return value;
    }

    public boolean getBoolValue() {
        return Boolean.TRUE.equals(value);
    }

    public void setValue(final Object newValue) {
        final Object old = value;
        value = newValue;
        if (old == null ? newValue != null : !old.equals(newValue)) {
            for (final Object listener : new ArrayList(listeners)) {
                ((ValueListener) listener).valueChanged(this);
            }
        }
    }

    public void set(final Object newValue) {
        setValue(newValue);
    }

    public void clear() {
        setValue(null);
    }

    public void addListener(final ValueListener listener) {
        listeners.add(listener);
    }

    public void removeListener(final ValueListener listener) {
        listeners.remove(listener);
    }
}
