package unnamed;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * A value of the Style option of device contents.
 */
public interface StyleValue extends CoreOptionValue {
}
