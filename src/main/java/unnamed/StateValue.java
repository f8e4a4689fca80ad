package unnamed;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * A value of the State option of device contents.
 */
public interface StateValue extends CoreOptionValue {
}
