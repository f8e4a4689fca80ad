package com.drarovan.ramona.core;

/**
 * The reference of a property of a node, as change events name it; see PropertyRef.
 */
public class FieldHandle extends PropertyRef {

    public FieldHandle(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
