/*
 * Declares one getter for each thing a metadata holder can be reached through: its context source
 * and core data object, the plugin context, container, parameters, tree, list view, view and
 * settings, the metadata root, its core node and a context reference. The interface holds no state
 * and asks for no order of calls.
 */
package unnamed;

import com.drarovan.flt.library.metadata.master.ContainerBase;
import com.drarovan.flt.library.metadata.master.ListView;
import com.drarovan.flt.library.metadata.master.MetadataNode;
import com.drarovan.flt.library.metadata.master.ParamSource;
import com.drarovan.flt.library.metadata.master.PluginContext;
import com.drarovan.flt.library.metadata.master.SettingsView;
import com.drarovan.flt.library.metadata.master.TreeNode;
import com.drarovan.flt.library.metadata.master.View;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

/**
 * Something that holds metadata: its type-side views and its node views.
 */
public interface MetadataHolder {

    ContextSource getSource();

    CoreDataObject getCoreData();

    PluginContext getPluginContext();

    ContainerBase getContainer();

    ParamSource getParams();

    TreeNode getTree();

    ListView getListView();

    View getView();

    SettingsView getSettings();

    MetadataNode getRoot();

    CoreNode getNode();

    ContextRef getRef();
}
