package com.drarovan.ramona.core;

/**
 * The reference of a enum property of a node; see PropertyRef.
 */
public class EnumRef extends PropertyRef {

    public EnumRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
