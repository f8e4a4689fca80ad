package unnamed;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * The option type under another name, with its hooks named getOptions and applyValue; see
 * OptionSettingType.
 */
public abstract class EnumPreference extends OptionSettingType {

    protected EnumPreference(final String name, final int id) {
        super(name, id);
    }

    public abstract CoreOptionValue[] getOptions();

    protected abstract void applyValue(EnumOptionEntry entry);

    @Override
    public CoreOptionValue[] getOptionValues() {
        return getOptions();
    }

    @Override
    protected void configureOption(final OptionEntry option) {
        applyValue(option);
    }
}
