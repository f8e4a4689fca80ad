package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * The binding of a settings node's title, owned by the node; see SettingsNodeBase.
 */
public abstract class TitleBinding extends CoreNode {

    protected TitleBinding() {
    }
}
