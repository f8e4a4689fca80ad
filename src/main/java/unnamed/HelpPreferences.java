package unnamed;

/**
 * The preference set "help_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class HelpPreferences extends ContextSource {

    public static final HelpPreferences INSTANCE = new HelpPreferences();

    private HelpPreferences() {
        super("help_preferences", 0);
    }
}
