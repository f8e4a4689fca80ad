package unnamed;

/**
 * The module "float_profile", which FloatPreferences registers before itself and then includes; this
 * fragment holds none of its types.
 */
public class MessagePreferences extends PluginBase {

    public static void register(final PreferenceRegistry registry) {
        if (registry.get("float_profile") == null) {
            registry.register(new MessagePreferences());
        }
    }

    private MessagePreferences() {
        super("float_profile");
    }
}
