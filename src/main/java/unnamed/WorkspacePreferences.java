package unnamed;

/**
 * The module "debugger_widget_state", which FloatPreferences registers before itself and then includes; this
 * fragment holds none of its types.
 */
public class WorkspacePreferences extends PluginBase {

    public static void register(final PreferenceRegistry registry) {
        if (registry.get("debugger_widget_state") == null) {
            registry.register(new WorkspacePreferences());
        }
    }

    private WorkspacePreferences() {
        super("debugger_widget_state");
    }
}
