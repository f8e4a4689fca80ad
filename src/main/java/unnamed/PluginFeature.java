package unnamed;

/**
 * The engine feature "plugin_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class PluginFeature extends ContextSource {

    public static final PluginFeature instance = new PluginFeature();

    private PluginFeature() {
        super("plugin_feature", 0);
    }
}
