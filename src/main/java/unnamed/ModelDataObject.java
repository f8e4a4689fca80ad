package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * A data object of the model layer.
 */
public interface ModelDataObject extends CoreDataObject {
}
