package unnamed;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * A function a type offers to scripts: its parameters and the type of its result. It holds no
 * value; calling it runs the declaring type's callFunction with the arguments.
 */
public class FunctionProperty extends MemberDefinition {

    private final ValueType resultType;

    private final FunctionParameter[] parameters;

    public FunctionProperty(final String name, final int id, final ContextSource owner, final ValueType resultType,
            final FunctionParameter[] parameters, final boolean engine) {
        super(name, id, owner, 0);
        this.resultType = resultType;
        this.parameters = parameters;
    }

    /**
     * Calls the function on the data object with the arguments, in the parameters' order.
     */
    public Object call(final CoreDataObject data, final List arguments) {
        return getOwner().callFunction(data, getId(), arguments);
    }

    @Override
    public Object getValue(final CoreDataObject data) {
        throw new UnsupportedOperationException(getName() + " is a function");
    }

    @Override
    public void setValue(final CoreDataObject data, final Object value) {
        throw new UnsupportedOperationException(getName() + " is a function");
    }
}
