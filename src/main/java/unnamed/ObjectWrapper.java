package unnamed;

import java.util.Objects;

/**
 * An object held as the value of a parameter.
 */
public class ObjectWrapper {

    private final Object object;

    public ObjectWrapper(final Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    /**
     * Whether the other wrapper holds an equal object.
     */
    public boolean matches(final ObjectWrapper other) {
        return other != null && Objects.equals(object, other.object);
    }
}
