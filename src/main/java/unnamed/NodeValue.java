package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A value node held by a parameter (its primary or output value) or by a reference holder.
 */
public abstract class NodeValue extends CoreNode implements NodeValueBase {

    protected NodeValue() {
    }
}
