package unnamed;

import com.drarovan.flt.prefs.CopyHolder;
import com.drarovan.flt.prefs.DefaultHolder;
import com.drarovan.flt.prefs.SecondaryItem;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

/**
 * A module node (see prefs ModuleNode): its type (its graph) and its copy (its core) under the
 * names the node gives them, and its input and output pins.
 */
public interface NodeModel extends EventSource {

    ContextSource getGraphAsContextSource();

    CoreDataObject getRootCore();

    DefaultHolder getGraphAsDefaultHolder();

    CopyHolder getCoreAsCopyHolder();

    CoreNode getCoreAsCoreNode();

    ContextRef getGraphAsContextRef();

    SecondaryItem getInputPin();

    SecondaryItem getOutputPin();
}
