package unnamed;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * An option value that refers to an entry of another option type.
 */
public interface CoreOptionRef extends CoreOptionValue {
}
