package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * An int property with a default and a range.
 */
public class IntProperty extends MemberDefinition {

    public IntProperty(final String name, final int id, final ContextSource owner, final Integer defaultValue, final int flags,
            final Integer min, final Integer max) {
        super(name, id, owner, flags);
    }

    @Override
    public Object getValue(final CoreDataObject data) {
        return getOwner().getInt(data, getId());
    }

    @Override
    public void setValue(final CoreDataObject data, final Object value) {
        getOwner().setInt(data, getId(), (Integer) value);
    }
}
