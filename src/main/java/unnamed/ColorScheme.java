package unnamed;

/**
 * The colours of a lane: its background and its items.
 */
public class ColorScheme {

    private final ThemeColor background;

    private final ThemeColor items;

    public ColorScheme(final ThemeColor background, final ThemeColor items) {
        this.background = background;
        this.items = items;
    }

    public ThemeColor getBackground() {
        return background;
    }

    public ThemeColor getItems() {
        return items;
    }
}
