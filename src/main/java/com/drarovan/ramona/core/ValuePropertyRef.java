package com.drarovan.ramona.core;

/**
 * The reference of a property of a node, as change events name it; see PropertyRef.
 */
public class ValuePropertyRef extends PropertyRef {

    public ValuePropertyRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
