package unnamed;

/**
 * The program's actions, as the type of what a signal about actions carries.
 */
public final class ActionRegistry implements ValueType {

    private static final ActionRegistry INSTANCE = new ActionRegistry();

    private ActionRegistry() {
    }

    public static ActionRegistry getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "actions";
    }
}
