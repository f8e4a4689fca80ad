package unnamed;

/**
 * The preference set "layout_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class LayoutPreferences extends ContextSource {

    public static final LayoutPreferences INSTANCE = new LayoutPreferences();

    private LayoutPreferences() {
        super("layout_preferences", 0);
    }
}
