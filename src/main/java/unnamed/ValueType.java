package unnamed;

/**
 * The type of a value.
 */
public interface ValueType {

    /**
     * The name of the type in messages.
     */
    default String getDisplayName() {
        return toString();
    }
}
