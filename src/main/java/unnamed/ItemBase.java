package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A node held as an item by another node.
 */
public abstract class ItemBase extends CoreNode {
}
