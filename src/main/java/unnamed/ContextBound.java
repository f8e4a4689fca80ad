package unnamed;

import com.drarovan.flt.prefs.CopyHolder;
import com.drarovan.flt.prefs.DefaultHolder;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

/**
 * A container node bound to its type (see prefs ContainerBase): the type and the node's copy
 * under the names the container gives them.
 */
public interface ContextBound extends EventSource {

    ContextSource getContextSource();

    CoreDataObject getDataObject();

    DefaultHolder getDefaultHolder();

    CopyHolder getCopyHolder();

    CoreNode getCoreNode();

    ContextRef getContextRef();
}
