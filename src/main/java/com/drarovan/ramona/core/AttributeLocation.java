package com.drarovan.ramona.core;

/**
 * The reference of an event property of a node, as change events name it; see PropertyRef.
 */
public class AttributeLocation extends PropertyRef {

    public AttributeLocation(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
