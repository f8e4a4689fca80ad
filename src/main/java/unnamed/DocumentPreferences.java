package unnamed;

/**
 * The module "settings", which FloatPreferences registers before itself and then includes; this
 * fragment holds none of its types.
 */
public class DocumentPreferences extends PluginBase {

    public static void register(final PreferenceRegistry registry) {
        if (registry.get("settings") == null) {
            registry.register(new DocumentPreferences());
        }
    }

    private DocumentPreferences() {
        super("settings");
    }
}
