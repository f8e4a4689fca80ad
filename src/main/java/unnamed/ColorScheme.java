package unnamed;

/**
 * The colours of a lane: the colour of its items.
 */
public class ColorScheme {

    private final ThemeColor items;

    public ColorScheme(final ThemeColor items) {
        this.items = items;
    }

    public ThemeColor getItems() {
        return items;
    }
}
