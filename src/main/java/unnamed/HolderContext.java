package unnamed;

/**
 * The type of reference holders (CopyableNode): the value they hold and own.
 */
public class HolderContext extends ContextSource {

    public static final HolderContext INSTANCE = new HolderContext();

    private final ChildProperty scopeProperty =
        new ChildProperty("value", 21301, this, null, ReferenceStrength.STRONG, "value", true, 0);

    private HolderContext() {
        super("holder_context", 21300);
    }

    public ChildProperty getScope() {
        return scopeProperty;
    }
}
