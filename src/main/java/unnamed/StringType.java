/*
 * The private constructor leaves one shared instance, reached through getInstance; toString gives
 * the type's name, "string".
 */
package unnamed;

/**
 * The text value type, a singleton.
 */
public final class StringType implements ValueType {

    private static final StringType INSTANCE = new StringType();

    private StringType() {
    }

    public static StringType getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "string";
    }
}
