package unnamed;

/**
 * The preference set "shortcut_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ShortcutPreferences extends ContextSource {

    public static final ShortcutPreferences INSTANCE = new ShortcutPreferences();

    private ShortcutPreferences() {
        super("shortcut_preferences", 0);
    }
}
