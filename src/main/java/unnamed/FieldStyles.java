package unnamed;

/**
 * The styles fields are drawn in.
 */
public final class FieldStyles {

    private static final ThemeColor STANDARD = new ThemeColor(0xFF202020);

    private FieldStyles() {
    }

    /**
     * The standard style: the colour of the field's background.
     */
    public static ThemeColor standard() {
        return STANDARD;
    }
}
