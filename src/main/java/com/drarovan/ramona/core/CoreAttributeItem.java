package com.drarovan.ramona.core;

/**
 * The reference of an event property of a node, as change events name it; see PropertyRef.
 */
public class CoreAttributeItem extends PropertyRef {

    public CoreAttributeItem(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
