package unnamed;

/**
 * The preference set "plugin_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class PluginPreferences extends ContextSource {

    public static final PluginPreferences INSTANCE = new PluginPreferences();

    private PluginPreferences() {
        super("plugin_preferences", 0);
    }
}
