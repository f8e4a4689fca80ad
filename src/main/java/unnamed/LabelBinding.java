package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * The binding of a settings node's label, owned by the node; see SettingsNodeBase.
 */
public abstract class LabelBinding extends CoreNode {

    protected LabelBinding() {
    }
}
