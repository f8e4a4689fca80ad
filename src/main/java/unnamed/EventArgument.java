package unnamed;

/**
 * A named argument of an event or function of a type, with its value type.
 */
public class EventArgument {

    private final String name;

    private final ValueType type;

    public EventArgument(final String name, final ValueType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public ValueType getType() {
        return type;
    }
}
