package unnamed;

/**
 * A signal a type sends: an event of the value type, which starts from the actions given; see
 * EventDefinition.
 */
public class SignalProperty extends EventDefinition {

    public SignalProperty(final String name, final int id, final ContextSource owner, final ValueType type,
            final PinnedAction[] initialActions, final boolean flag) {
        super(name, id, owner, type, new EventArgument[0], flag);
    }
}
