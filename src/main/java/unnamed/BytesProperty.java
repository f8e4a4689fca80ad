/*
 * Byte-array member kept by the owner descriptor under this member's id; setValue casts, so a
 * value that is not a byte array throws ClassCastException.
 */
package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * A property holding an array of bytes.
 */
public class BytesProperty extends MemberDefinition {

    public BytesProperty(final String name, final int id, final ContextSource owner, final int flags) {
        super(name, id, owner, flags);
    }

    @Override
    public Object getValue(final CoreDataObject data) {
        return getOwner().getBytes(data, getId());
    }

    @Override
    public void setValue(final CoreDataObject data, final Object value) {
        getOwner().setBytes(data, getId(), (byte[]) value);
    }
}
