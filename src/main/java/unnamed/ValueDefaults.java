package unnamed;

/**
 * The default values of metadata values.
 */
public final class ValueDefaults implements Defaults {

    private static final ValueDefaults INSTANCE = new ValueDefaults();

    private ValueDefaults() {
    }

    public static ValueDefaults getInstance() {
        return INSTANCE;
    }
}
