package unnamed;

/**
 * Colours of guides drawn over the editors.
 */
public final class Colors {

    /**
     * The dashed guide of a line being drawn.
     */
    public static final ThemeColor GUIDE_LINE = new ThemeColor(0xFFFFFFFF);

    private Colors() {
    }
}
