package unnamed;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreOptionValue;

/**
 * A property holding one value of an option type.
 */
public class OptionProperty extends MemberDefinition {

    private final Object optionType;

    private final CoreOptionValue defaultValue;

    public OptionProperty(final String name, final int id, final ContextSource owner, final Object optionType,
            final CoreOptionValue defaultValue, final int flags) {
        super(name, id, owner, flags);
        this.optionType = optionType;
        this.defaultValue = defaultValue;
    }

    /**
     * The value of the property's option type that a document stores as the number, or null when
     * the type has none: the colour of that index.
     */
    public CoreOptionValue getOptionValue(final int number) {
        return optionType instanceof ColorOptionType && number >= 0 ? ((ColorOptionType) optionType).getValueAt(number) : null;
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
