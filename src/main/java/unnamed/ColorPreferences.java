package unnamed;

/**
 * The preference set "color_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ColorPreferences extends ContextSource {

    public static final ColorPreferences INSTANCE = new ColorPreferences();

    private ColorPreferences() {
        super("color_preferences", 0);
    }
}
