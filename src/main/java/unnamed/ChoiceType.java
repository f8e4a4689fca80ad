package unnamed;

import com.drarovan.ramona.core.ChoiceValue;
import com.drarovan.ramona.core.CoreOptionValue;

/**
 * The option type under another name, for choice values, with its hooks named getChoices and
 * writeValue; see OptionSettingType.
 */
public abstract class ChoiceType extends OptionSettingType {

    protected ChoiceType(final String name, final int id) {
        super(name, id);
    }

    public abstract ChoiceValue[] getChoices();

    protected abstract void writeValue(ValueStream stream);

    @Override
    public CoreOptionValue[] getOptionValues() {
        return getChoices();
    }

    @Override
    protected void configureOption(final OptionEntry option) {
        writeValue(option);
    }
}
