package unnamed;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * An option type's entry for one value, as the value holds it; see OptionEntry.
 */
public interface PreferenceBinding {

    CoreOptionValue getValue();
}
