package unnamed;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreOptionValue;

/**
 * A property holding one value of an option type or one object, under another name; see
 * OptionProperty. A property that names no option type holds an object, which the declaring type
 * reads and writes by id as one (getObject, setObject).
 */
public class ObjectProperty extends OptionProperty {

    private boolean object;

    public ObjectProperty(final String name, final int id, final ContextSource owner, final Object optionType,
            final CoreOptionValue defaultValue, final int flags) {
        super(name, id, owner, optionType, defaultValue, flags);
    }

    public ObjectProperty(final String name, final int id, final ContextSource owner, final int flags) {
        super(name, id, owner, null, null, flags);
        object = true;
    }

    /**
     * An object property whose objects are events of the value type, made with the parameters
     * given.
     */
    public ObjectProperty(final String name, final int id, final ContextSource owner, final ValueType type,
            final PropertyParameter[] parameters, final boolean flag) {
        this(name, id, owner, 0);
    }

    @Override
    public Object getValue(final CoreDataObject data) {
        return object ? getOwner().getObject(data, getId()) : super.getValue(data);
    }

    @Override
    public void setValue(final CoreDataObject data, final Object value) {
        if (object) {
            getOwner().setObject(data, getId(), value);
        } else {
            super.setValue(data, value);
        }
    }
}
