package unnamed;

/**
 * The value types by kind.
 */
public final class ValueTypes {

    private ValueTypes() {
    }

    public static ValueType stringType() {
        return StringType.getInstance();
    }
}
