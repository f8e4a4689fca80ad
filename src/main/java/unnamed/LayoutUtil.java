package unnamed;

/**
 * Helpers for laying out widgets.
 */
public final class LayoutUtil {

    private LayoutUtil() {
    }

    /**
     * The widget as a panel's content.
     */
    public static Content wrap(final Widget widget) {
        return new Content(widget);
    }
}
