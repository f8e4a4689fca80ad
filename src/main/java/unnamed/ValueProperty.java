package unnamed;

/**
 * A value that can be read and replaced.
 */
public class ValueProperty {

    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(final Object newValue) {
        value = newValue;
    }
}
