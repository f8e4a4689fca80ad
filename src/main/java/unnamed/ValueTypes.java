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

    /**
     * The type of what gives no value: events and actions.
     */
    public static ValueType defaultType() {
        return VoidType.getInstance();
    }
}
