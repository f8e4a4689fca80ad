/*
 * Describes an event member of a type, which holds no value: reading or writing it throws
 * UnsupportedOperationException naming the member.
 */
package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * An event a type's nodes send; it holds no value.
 */
public class EventProperty extends MemberDefinition {

    public EventProperty(final String name, final int id, final ContextSource owner, final int flags) {
        super(name, id, owner, flags);
    }

    @Override
    public Object getValue(final CoreDataObject data) {
        // Callers must check that a member is an event before reading a value from it.
        throw new UnsupportedOperationException(getName() + " is an event");
    }

    @Override
    public void setValue(final CoreDataObject data, final Object value) {
        throw new UnsupportedOperationException(getName() + " is an event");
    }
}
