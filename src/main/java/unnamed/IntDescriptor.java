/*
 * Reads and writes one integer member of a data object through its owner's int property storage,
 * keyed by this member's id.
 */
package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * An integer property with a default and a range.
 */
public class IntDescriptor extends MemberDefinition {

    private final int min;

    private final int max;

    public IntDescriptor(final String name, final int id, final ContextSource owner, final Integer defaultValue,
            final int flags, final int min, final int max) {
        super(name, id, owner, flags);
        this.min = min;
        this.max = max;
    }

    @Override
    public Object getValue(final CoreDataObject data) {
        return getOwner().getIntProperty(data, getId());
    }

    @Override
    public void setValue(final CoreDataObject data, final Object value) {
        // This check runs only when assertions are enabled; otherwise a value outside min..max
        // reaches the owner unchecked.
        assert DebugAssert.check((Integer) value >= min && (Integer) value <= max);
        getOwner().setIntProperty(data, getId(), (Integer) value);
    }
}
