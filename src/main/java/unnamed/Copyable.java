package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * A node that can be copied.
 */
public interface Copyable extends CoreDataObject {
}
