package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * The binding of a settings node's name, owned by the node; see SettingsNodeBase.
 */
public abstract class NameBinding extends CoreNode {

    protected NameBinding() {
    }
}
