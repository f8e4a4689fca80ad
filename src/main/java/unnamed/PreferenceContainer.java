package unnamed;

/**
 * The module registry (PluginRepository) as the engine configuration module reaches it.
 */
public interface PreferenceContainer extends PreferenceRegistry {

    void add(PluginBase plugin);
}
