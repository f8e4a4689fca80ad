package unnamed;

import java.util.ArrayList;

/**
 * A module: a name and the types it adds, in order. Once added to a registry, it reaches the
 * registry's context.
 */
public abstract class PluginBase {

    /**
     * A module's types in the order they were added; the first is the base type of the others.
     */
    public static class TypeList extends ArrayList {

        public ContextSource getBaseType() {
            return (ContextSource) get(0);
        }

        public ContextSource getBaseClass() {
            return getBaseType();
        }
    }

    private final String name;

    private final TypeList types = new TypeList();

    private PluginRepository repository;

    private PluginRepository context;

    protected PluginBase(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    protected void addType(final ContextSource type) {
        assert DebugAssert.check(type != null);
        types.add(type);
        type.setModule(this);
    }

    public TypeList getTypes() {
        return types;
    }

    public PluginRepository getRepository() {
        return repository;
    }

    void setRepository(final PluginRepository repository) {
        this.repository = repository;
        this.context = repository.getContext();
    }

    public PluginRepository getContext() {
        return context;
    }

    protected void setContext(final PluginRepository context) {
        this.context = context;
    }

    // ---- the same module under the names the preference types call ----

    public PluginRepository getRegistry() {
        return getContext();
    }

    /**
     * The types of the registry's first module that has types, whose base type (the registry's
     * root) is the base type of all the registry's types.
     */
    public TypeList getCoreTypes() {
        return getContext().getRoot().getModule().getTypes();
    }

    public TypeList getCoreClasses() {
        return getCoreTypes();
    }

    public PluginBase getModule() {
        return this;
    }

    /**
     * The registry context, whose property list the module's types collect into.
     */
    public PluginRepository getSchema() {
        return getContext();
    }

    // ---- enums and classes by name (localisation) ----

    private final java.util.List enums = new ArrayList();

    protected void addEnum(final EnumDefinition definition) {
        assert DebugAssert.check(definition != null);
        enums.add(definition);
        definition.setModule(this);
    }

    public java.util.List getEnums() {
        return enums;
    }

    public EnumDefinition findEnum(final String name) {
        for (final Object definition : enums) {
            if (((EnumDefinition) definition).getName().equals(name)) {
                return (EnumDefinition) definition;
            }
        }
        return null;
    }

    public ClassDefinition findClass(final String name) {
        for (final Object type : types) {
            if (((ContextSource) type).getName().equals(name)) {
                return (ClassDefinition) type;
            }
        }
        return null;
    }

    /**
     * The registry context, as the module configuration its types collect into.
     */
    public PluginRepository getModuleConfig() {
        return getContext();
    }

    // ---- the preference and engine configuration modules: types, included modules, registry ----

    /**
     * Adds a type, as the preference modules call it.
     */
    protected void register(final ContextSource type) {
        addType(type);
    }

    private final java.util.List includes = new ArrayList();

    /**
     * Includes a module this one depends on (looked up by name in the registry, where the module
     * registered it first): a step of the module's start, not a load of stored settings.
     */
    protected void load(final PluginBase module) {
        includes.add(module);
    }

    protected void configure(final PluginBase module) {
        load(module);
    }

    /**
     * The registry context, as the engine configuration module reaches it.
     */
    public PluginRepository getPreferences() {
        return getContext();
    }
}
