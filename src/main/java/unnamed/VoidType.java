package unnamed;

/**
 * The type of a function that gives no value, a singleton.
 */
public final class VoidType implements ValueType {

    private static final VoidType INSTANCE = new VoidType();

    private VoidType() {
    }

    public static VoidType getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "void";
    }
}
