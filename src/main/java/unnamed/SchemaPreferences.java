package unnamed;

/**
 * The module "gui_preferences", which FloatPreferences registers before itself and then includes; this
 * fragment holds none of its types.
 */
public class SchemaPreferences extends PluginBase {

    public static void register(final PreferenceRegistry registry) {
        if (registry.get("gui_preferences") == null) {
            registry.register(new SchemaPreferences());
        }
    }

    private SchemaPreferences() {
        super("gui_preferences");
    }
}
