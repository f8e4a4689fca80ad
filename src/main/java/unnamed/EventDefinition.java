package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * An event or function of a type: its result type and arguments. It holds no value; the
 * declaring type runs it by id (callFunction).
 */
public class EventDefinition extends MemberDefinition {

    private final ValueType resultType;

    private final EventArgument[] arguments;

    public EventDefinition(final String name, final int id, final ContextSource owner, final ValueType resultType,
            final EventArgument[] arguments, final boolean flag) {
        super(name, id, owner, 0);
        this.resultType = resultType;
        this.arguments = arguments;
    }

    @Override
    public ValueType getValueType() {
        return resultType;
    }

    @Override
    public Object getValue(final CoreDataObject data) {
        return null;
    }

    @Override
    public void setValue(final CoreDataObject data, final Object value) {
        throw new IllegalStateException(getName() + " is an event");
    }
}
