package com.drarovan.ramona.core;

/**
 * The reference of a child property of a node, as change events name it; see PropertyRef.
 */
public class CoreReferenceItem extends PropertyRef {

    public CoreReferenceItem(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
