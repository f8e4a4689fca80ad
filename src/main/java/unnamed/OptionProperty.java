package unnamed;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreOptionValue;

/**
 * A property holding one value of an option type.
 */
public class OptionProperty extends MemberDefinition {

    private final CoreOptionValue defaultValue;

    public OptionProperty(final String name, final int id, final ContextSource owner, final Object optionType,
            final CoreOptionValue defaultValue, final int flags) {
        super(name, id, owner, flags);
        this.defaultValue = defaultValue;
    }

    public CoreOptionValue getDefaultValue() {
        return defaultValue;
    }

    @Override
    public Object getValue(final CoreDataObject data) {
        return getOwner().getOption(data, getId());
    }

    @Override
    public void setValue(final CoreDataObject data, final Object value) {
        getOwner().setOption(data, getId(), (CoreOptionValue) value);
    }
}
