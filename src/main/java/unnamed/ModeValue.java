package unnamed;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * A value of the Mode option of device contents.
 */
public interface ModeValue extends CoreOptionValue {
}
