package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreObject;

import unnamed.ContextRef;
import unnamed.ContextSource;

/**
 * A node of the metadata model. A frozen object takes no new listeners and is not disposed.
 * Its descriptor and peer views fall through to the node's own type and to the node itself.
 */
public abstract class ContextObject extends CoreNode {

    private boolean frozen;

    protected ContextObject() {
    }

    public boolean isFrozen() {
        return frozen;
    }

    public ContextRef getRefDescriptor() {
        return getContextRef();
    }

    public ContextSource getSourceDescriptor() {
        return (ContextSource) getRefDescriptor();
    }

    public ContextObjectType getContextObjectDescriptor() {
        return (ContextObjectType) getSourceDescriptor();
    }

    public CoreNode getNodePeer() {
        return this;
    }

    public CoreObject getCorePeer() {
        return getNodePeer();
    }

    public ContextObject getContextObjectPeer() {
        return (ContextObject) getCorePeer();
    }
}
