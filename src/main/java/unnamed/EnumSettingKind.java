package unnamed;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * The option type under another name, with its hooks named getChoices and writeValue; see
 * OptionSettingType.
 */
public abstract class EnumSettingKind extends OptionSettingType {

    protected EnumSettingKind(final String name, final int id) {
        super(name, id);
    }

    public abstract CoreOptionValue[] getChoices();

    protected abstract void writeValue(EnumValueHolder holder);

    @Override
    public CoreOptionValue[] getOptionValues() {
        return getChoices();
    }

    @Override
    protected void configureOption(final OptionEntry option) {
        writeValue(option);
    }
}
