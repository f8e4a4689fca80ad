package unnamed;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * The option property under another name; see OptionProperty.
 */
public class EnumProperty extends OptionProperty {

    public EnumProperty(final String name, final int id, final ContextSource owner, final Object optionType,
            final CoreOptionValue defaultValue, final int flags) {
        super(name, id, owner, optionType, defaultValue, flags);
    }
}
