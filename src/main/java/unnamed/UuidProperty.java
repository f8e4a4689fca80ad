/*
 * Reads and writes a UUID through the owner, keyed by this property's id; setValue casts the value
 * to UUID before handing it on.
 */
package unnamed;

import java.util.UUID;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * A UUID property with a default.
 */
public class UuidProperty extends MemberDefinition {

    private final UUID defaultValue;

    public UuidProperty(final String name, final int id, final ContextSource owner, final UUID defaultValue, final int flags) {
        super(name, id, owner, flags);
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getValue(final CoreDataObject data) {
        final UUID value = getOwner().getUuid(data, getId());
        // A null from the owner means no stored value, so the default is returned instead.
        return value != null ? value : defaultValue;
    }

    @Override
    public void setValue(final CoreDataObject data, final Object value) {
        getOwner().setUuid(data, getId(), (UUID) value);
    }
}
