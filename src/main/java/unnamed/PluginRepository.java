package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The module registry: the modules by name, in the order they were added. It is also the context
 * its modules' types reach while they initialize.
 */
public class PluginRepository implements PreferenceContainer {

    private final Map plugins = new LinkedHashMap();

    public PluginBase getPlugin(final String name) {
        return (PluginBase) plugins.get(name);
    }

    public void addPlugin(final PluginBase plugin) {
        assert DebugAssert.check(!plugins.containsKey(plugin.getName()));
        plugins.put(plugin.getName(), plugin);
        plugin.setRepository(this);
    }

    public PluginRepository getContext() {
        return this;
    }

    /**
     * The root type: the base type of the first module that has types.
     */
    public ContextSource getRoot() {
        for (final Object plugin : plugins.values()) {
            if (!((PluginBase) plugin).getTypes().isEmpty()) {
                return ((PluginBase) plugin).getTypes().getBaseType();
            }
        }
        return null;
    }

    // ---- the same registry under the names the preference types call ----

    private final List propertyList = new ArrayList();

    public PluginRepository getRegistry() {
        return this;
    }

    /**
     * The property descriptors the registry's types collected into it, in order.
     */
    public List getPropertyList() {
        return propertyList;
    }

    public List getSettingList() {
        return getPropertyList();
    }

    /**
     * The root type, as the types of the registry reach it for the properties and the default
     * value they start from.
     */
    public ContextSource getDescriptor() {
        return getRoot();
    }

    public ContextSource getSettings() {
        return getRoot();
    }

    /**
     * The registry's property list, as the module parameters the types collect into.
     */
    public List getModuleParameters() {
        return getPropertyList();
    }

    public List getPreferences() {
        return getPropertyList();
    }

    /**
     * The registry's property list, as the section entry the types collect into.
     */
    public PluginRepository getSection() {
        return this;
    }

    public List getEntry() {
        return getPropertyList();
    }

    /**
     * The registry's property list, as the preference set the editing preferences collect into.
     */
    public PluginRepository getPreferenceSet() {
        return this;
    }

    public List getPreferenceList() {
        return getPropertyList();
    }

    // ---- the same registry under the names the preference modules call ----

    public PluginBase get(final String name) {
        return getPlugin(name);
    }

    public void register(final PluginBase plugin) {
        addPlugin(plugin);
    }

    public void add(final PluginBase plugin) {
        addPlugin(plugin);
    }
}
