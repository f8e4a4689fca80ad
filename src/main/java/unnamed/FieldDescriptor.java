/*
 * A property whose value lives in the owner's object slots under this property's id; reads and
 * writes go straight through the owner.
 */
package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * A property holding a field value, such as a colour.
 */
public class FieldDescriptor extends MemberDefinition {

    public FieldDescriptor(final String name, final int id, final ContextSource owner, final FieldValue defaultValue, final int flags) {
        super(name, id, owner, flags);
    }

    /**
     * Stores a Boolean attribute under the key on the definition itself, not on any data object.
     */
    public void setProperty(final String key, final Boolean value) {
        setAttribute(key, value);
    }

    @Override
    public Object getValue(final CoreDataObject data) {
        return getOwner().getObject(data, getId());
    }

    @Override
    public void setValue(final CoreDataObject data, final Object value) {
        getOwner().setObject(data, getId(), value);
    }
}
