package com.drarovan.ramona.core;

/**
 * The reference of an int property of a node, as change events name it; see PropertyRef.
 */
public class IntPropertyRef extends PropertyRef {

    public IntPropertyRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
