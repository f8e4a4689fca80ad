/*
 * Describes a property whose value is an array of strings, which the owner type stores and reads
 * under this property's id.
 */
package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * A property holding an array of texts.
 */
public class StringArrayProperty extends MemberDefinition {

    public StringArrayProperty(final String name, final int id, final ContextSource owner, final int flags) {
        super(name, id, owner, flags);
    }

    @Override
    public Object getValue(final CoreDataObject data) {
        return getOwner().getStringArray(data, getId());
    }

    @Override
    public void setValue(final CoreDataObject data, final Object value) {
        // The cast throws ClassCastException for any non-null value that is not a String array.
        getOwner().setStringArray(data, getId(), (String[]) value);
    }
}
