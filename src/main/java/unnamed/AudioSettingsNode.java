package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * An audio device's settings node (see prefs AudioSettingsBase): its type and its copy under the
 * names the node gives them.
 */
public interface AudioSettingsNode extends EventSource {

    ContextSource getOwnerRef();

    CoreDataObject copyAsSettings();

    ContextRef getOwnerAccess();
}
