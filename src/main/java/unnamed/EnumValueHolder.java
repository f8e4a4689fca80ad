package unnamed;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * An option entry under another name, whose value is the one selected; see OptionEntry.
 */
public interface EnumValueHolder extends PreferenceBinding {

    default CoreOptionValue getSelected() {
        return getValue();
    }
}
