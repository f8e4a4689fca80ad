package unnamed;

/**
 * An action a type offers: an event or function under another name; see EventDefinition.
 */
public class ActionProperty extends EventDefinition {

    public ActionProperty(final String name, final int id, final ContextSource owner, final ValueType resultType,
            final PropertyParameter[] parameters, final boolean flag) {
        super(name, id, owner, resultType, parameters, flag);
    }
}
