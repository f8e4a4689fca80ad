package unnamed;

/**
 * The colour schemes of lanes.
 */
public final class ColorSchemes {

    private static final ColorScheme DEFAULT = new ColorScheme(new ThemeColor(0xFF60B0E0));

    private ColorSchemes() {
    }

    public static ColorScheme getDefault() {
        return DEFAULT;
    }
}
