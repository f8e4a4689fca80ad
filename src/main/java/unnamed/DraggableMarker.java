package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * A marker that can be dragged along the ruler.
 */
public interface DraggableMarker extends MarkerItem, CoreDataObject {
}
