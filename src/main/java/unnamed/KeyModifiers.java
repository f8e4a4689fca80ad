package unnamed;

/**
 * Modifiers under the name the shortcut mappings use, with the platform's primary modifier: a
 * shortcut is stored without it and a flag that says it uses it, so that one mapping serves Control
 * on one platform and Command on another.
 */
public class KeyModifiers extends Modifiers {

    public static final KeyModifiers NONE = new KeyModifiers(0);

    public static final KeyModifiers SHIFT = new KeyModifiers(1);

    public static final KeyModifiers CONTROL = new KeyModifiers(2);

    public static final KeyModifiers ALT = new KeyModifiers(4);

    public static final KeyModifiers META = new KeyModifiers(8);

    protected KeyModifiers(final int mask) {
        super(mask);
    }

    public static KeyModifiers valueOf(final int mask) {
        return new KeyModifiers(mask);
    }

    /**
     * Whether these modifiers hold the platform's primary modifier.
     */
    public boolean usesPrimary(final KeyModifiers platformModifiers) {
        return containsAny(platformModifiers);
    }

    /**
     * These modifiers without the platform's primary modifier.
     */
    public KeyModifiers keyFor(final KeyModifiers platformModifiers) {
        return valueOf(getMask() & ~platformModifiers.getMask());
    }

    /**
     * Whether these modifiers can be stored beside the primary flag: they do not hold the platform's
     * primary modifier themselves.
     */
    public boolean isValidFor(final KeyModifiers platformModifiers) {
        return !containsAny(platformModifiers);
    }
}
