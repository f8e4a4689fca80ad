package unnamed;

/**
 * Colours to draw with that belong to no theme.
 */
public final class Paint {

    /**
     * The colour a drawing context starts with.
     */
    public static final ThemeColor DEFAULT = new ThemeColor(0xFF000000);

    private Paint() {
    }
}
