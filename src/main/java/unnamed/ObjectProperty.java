package unnamed;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * A property holding one value of an option type or one object, under another name; see
 * OptionProperty.
 */
public class ObjectProperty extends OptionProperty {

    public ObjectProperty(final String name, final int id, final ContextSource owner, final Object optionType,
            final CoreOptionValue defaultValue, final int flags) {
        super(name, id, owner, optionType, defaultValue, flags);
    }

    public ObjectProperty(final String name, final int id, final ContextSource owner, final int flags) {
        super(name, id, owner, null, null, flags);
    }

    /**
     * An object property whose objects are events of the value type, made with the parameters
     * given.
     */
    public ObjectProperty(final String name, final int id, final ContextSource owner, final ValueType type,
            final PropertyParameter[] parameters, final boolean flag) {
        this(name, id, owner, type, null, 0);
    }
}
