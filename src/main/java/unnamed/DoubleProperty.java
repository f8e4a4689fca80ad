/*
 * A number property that keeps no value itself: reads and writes go to its owner's double
 * accessors, keyed by the property's id.
 */
package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * A number property with a default and a range, each optional.
 */
public class DoubleProperty extends MemberDefinition {

    public DoubleProperty(final String name, final int id, final ContextSource owner, final Double defaultValue,
            final int flags, final Double min, final Double max) {
        super(name, id, owner, flags);
    }

    @Override
    public Object getValue(final CoreDataObject data) {
        // The owner decides how the number is stored; this property supplies only its id.
        return getOwner().getDouble(data, getId());
    }

    @Override
    public void setValue(final CoreDataObject data, final Object value) {
        // The cast throws ClassCastException for a non-Double value; null reaches the owner
        // unchanged.
        getOwner().setDouble(data, getId(), (Double) value);
    }
}
