package unnamed;

/**
 * The colour schemes of lanes.
 */
public final class ColorSchemes {

    private static final ColorScheme DEFAULT = new ColorScheme();

    private ColorSchemes() {
    }

    public static ColorScheme getDefault() {
        return DEFAULT;
    }
}
