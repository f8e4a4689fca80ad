package com.drarovan.ramona.core;

/**
 * The reference of an object or child property of a node, as change events name it; see
 * PropertyRef.
 */
public class ObjectPropertyRef extends PropertyRef {

    public ObjectPropertyRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
