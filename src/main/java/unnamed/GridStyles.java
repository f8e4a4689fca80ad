/*
 * Holds one shared GridStyle, returned to every caller of getDefault.
 */
package unnamed;

/**
 * The grid styles.
 */
public final class GridStyles {

    private static final GridStyle DEFAULT = new GridStyle();

    private GridStyles() {
    }

    public static GridStyle getDefault() {
        return DEFAULT;
    }
}
