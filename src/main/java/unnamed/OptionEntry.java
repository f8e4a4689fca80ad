package unnamed;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * The entry an option type makes for one of its values; the value keeps it as its binding.
 */
public class OptionEntry implements EnumValueHolder, ValueStream, EnumOptionEntry {

    private final CoreOptionValue value;

    public OptionEntry(final CoreOptionValue value) {
        this.value = value;
    }

    @Override
    public CoreOptionValue getValue() {
        return value;
    }
}
