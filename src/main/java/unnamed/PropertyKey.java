package unnamed;

/**
 * The key of a property of a device: what a change records and a child is bound under.
 */
public final class PropertyKey implements ValueSink {

    private final String name;

    public PropertyKey(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
