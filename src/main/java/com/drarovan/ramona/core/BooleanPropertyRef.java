package com.drarovan.ramona.core;

/**
 * The reference of a boolean property of a node, as change events name it; see PropertyRef.
 */
public class BooleanPropertyRef extends PropertyRef {

    public BooleanPropertyRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
