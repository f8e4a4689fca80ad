/*
 * Shared value type for booleans; the private constructor keeps INSTANCE the only instance, and
 * its text form is "boolean".
 */
package unnamed;

/**
 * The boolean value type, a singleton.
 */
public final class BooleanType implements ValueType {

    private static final BooleanType INSTANCE = new BooleanType();

    private BooleanType() {
    }

    public static BooleanType getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "boolean";
    }
}
