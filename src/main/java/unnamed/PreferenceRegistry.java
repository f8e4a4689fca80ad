package unnamed;

/**
 * The module registry (PluginRepository) as the preference module reaches it.
 */
public interface PreferenceRegistry {

    PluginBase get(String name);

    void register(PluginBase plugin);
}
