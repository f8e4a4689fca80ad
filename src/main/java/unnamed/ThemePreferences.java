package unnamed;

/**
 * The preference set "theme_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ThemePreferences extends ContextSource {

    public static final ThemePreferences INSTANCE = new ThemePreferences();

    private ThemePreferences() {
        super("theme_preferences", 0);
    }
}
