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

    public TypeList getCoreTypes() {
        return getTypes();
    }

    public TypeList getCoreClasses() {
        return getTypes();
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
}
