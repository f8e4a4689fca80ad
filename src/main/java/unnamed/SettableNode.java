package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A node a device holds under a property: binding links it to its owner, binding to null unlinks
 * it.
 */
public class SettableNode extends CoreNode {

    public void bind(final PropertyKey key, final CoreNode owner) {
        setOwner(key, owner);
    }
}
