/*
 * Wraps a node as a target handle; each call of of makes a new wrapper, and handles compare by
 * identity.
 */
package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * The handle of a node.
 */
public final class TargetRef implements TargetHandle {

    private final CoreNode node;

    private TargetRef(final CoreNode node) {
        this.node = node;
    }

    public static TargetRef of(final CoreNode node) {
        return new TargetRef(node);
    }

    public CoreNode getNode() {
        return node;
    }
}
