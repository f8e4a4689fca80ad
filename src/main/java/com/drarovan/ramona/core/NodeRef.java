package com.drarovan.ramona.core;

/**
 * The reference of a node held by one property of another node, as a presenter refers to it; see PropertyRef.
 */
public class NodeRef extends PropertyRef {

    public NodeRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
