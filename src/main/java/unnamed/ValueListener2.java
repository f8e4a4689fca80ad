package unnamed;

/**
 * Told when a property's value changes: the property reference, the new value, the old value.
 */
public interface ValueListener2<T> {

    void valueChanged(Object property, T newValue, T oldValue);
}
