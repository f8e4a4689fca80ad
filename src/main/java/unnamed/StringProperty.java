/*
 * Describes a string property that the owner type stores under its id, where writes are checked
 * against an inclusive range of lengths.
 */
package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * A text property with a default and a length range.
 */
public class StringProperty extends MemberDefinition {

    private final int minLength;

    private final int maxLength;

    public StringProperty(final String name, final int id, final ContextSource owner, final String defaultValue,
            final Object pattern, final int minLength, final int maxLength, final int flags) {
        super(name, id, owner, flags);
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    public Object getValue(final CoreDataObject data) {
        return getOwner().getString(data, getId());
    }

    @Override
    public void setValue(final CoreDataObject data, final Object value) {
        // Null passes; otherwise the length must lie in [minLength, maxLength], so with 1..8 "abc"
        // passes and "" fails. The check runs only when assertions are enabled.
        assert DebugAssert.check(value == null || ((String) value).length() >= minLength && ((String) value).length() <= maxLength);
        getOwner().setString(data, getId(), (String) value);
    }
}
