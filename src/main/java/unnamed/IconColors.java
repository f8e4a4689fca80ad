package unnamed;

/**
 * The colours icons are drawn in.
 */
public final class IconColors {

    private static final ThemeColor DEFAULT = new ThemeColor(0xFFB0B0B0);

    private IconColors() {
    }

    public static ThemeColor defaultColor() {
        return DEFAULT;
    }
}
