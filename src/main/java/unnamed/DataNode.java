package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A data node: the node base under another name; see CoreNode.
 */
public abstract class DataNode extends CoreNode {
}
