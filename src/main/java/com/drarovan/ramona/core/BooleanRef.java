package com.drarovan.ramona.core;

/**
 * The reference of a boolean property of a node; see PropertyRef.
 */
public class BooleanRef extends PropertyRef {

    public BooleanRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
