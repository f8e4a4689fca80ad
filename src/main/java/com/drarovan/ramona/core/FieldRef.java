package com.drarovan.ramona.core;

/**
 * The reference of an int property of a node, as change events name it; see PropertyRef.
 */
public class FieldRef extends PropertyRef {

    public FieldRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
