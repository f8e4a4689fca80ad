package unnamed;

/**
 * The argument of an event or function under another name; see EventArgument.
 */
public class PropertyParameter extends EventArgument {

    public PropertyParameter(final String name, final ValueType type) {
        super(name, type);
    }
}
