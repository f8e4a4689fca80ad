/*
 * Boolean member whose value is kept by the owner descriptor under this member's id; reads and
 * writes go through getBoolean and setBoolean, and its value type is the BooleanType singleton.
 */
package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * A boolean property with a default.
 */
public class BooleanProperty extends MemberDefinition {

    public BooleanProperty(final String name, final int id, final ContextSource owner, final Boolean defaultValue, final int flags) {
        super(name, id, owner, flags);
    }

    @Override
    public Object getValue(final CoreDataObject data) {
        return getOwner().getBoolean(data, getId());
    }

    @Override
    public void setValue(final CoreDataObject data, final Object value) {
        // The value is cast to Boolean, so any other non-null type throws ClassCastException.
        getOwner().setBoolean(data, getId(), (Boolean) value);
    }

    @Override
    public ValueType getValueType() {
        return BooleanType.getInstance();
    }
}
