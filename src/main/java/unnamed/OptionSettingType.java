package unnamed;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * An option type of the preferences: a name, an id and its values, the constants of an enum in
 * their declared order. When the type is made, each value gets an option entry, which the value's
 * own constant may configure (keeping the entry as its binding).
 */
public abstract class OptionSettingType extends ContextSource {

    protected OptionSettingType(final String name, final int id) {
        super(name, id);
        for (final CoreOptionValue value : getOptionValues()) {
            configureOption(new OptionEntry(value));
        }
    }

    /**
     * The type's values in order.
     */
    public abstract CoreOptionValue[] getOptionValues();

    /**
     * Lets the entry's value configure the entry; values that keep no entry leave this as it is.
     */
    protected void configureOption(final OptionEntry option) {
    }

    /**
     * The value at the index.
     */
    public CoreOptionValue optionAt(final int index) {
        return getOptionValues()[index];
    }

    public CoreOptionValue getOption(final int index) {
        return optionAt(index);
    }
}
