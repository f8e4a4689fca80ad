package com.drarovan.ramona.core;

/**
 * The reference of a int property of a node; see PropertyRef.
 */
public class IntRef extends PropertyRef {

    public IntRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
