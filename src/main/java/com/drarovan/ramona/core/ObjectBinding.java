package com.drarovan.ramona.core;

/**
 * The reference of an object or child property of a node, as change events name it; see
 * PropertyRef.
 */
public class ObjectBinding extends PropertyRef {

    public ObjectBinding(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
