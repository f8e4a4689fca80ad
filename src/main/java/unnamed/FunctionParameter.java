package unnamed;

/**
 * A parameter of a function a type offers to scripts: its name and value type.
 */
public final class FunctionParameter {

    private final String name;

    private final ValueType type;

    public FunctionParameter(final String name, final ValueType type) {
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
