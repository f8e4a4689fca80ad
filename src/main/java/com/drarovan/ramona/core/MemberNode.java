package com.drarovan.ramona.core;

import unnamed.MemberDefinition;

/**
 * One member of one node, the node and the member's descriptor: a PropertyRef under the names
 * the member walkers use.
 */
public class MemberNode extends PropertyRef {

    public MemberNode(final CoreNode owner, final MemberDefinition member) {
        super(owner, member);
    }

    public CoreNode getOwner() {
        return (CoreNode) getNode();
    }

    public MemberDefinition getMember() {
        return (MemberDefinition) getDescriptor();
    }
}
