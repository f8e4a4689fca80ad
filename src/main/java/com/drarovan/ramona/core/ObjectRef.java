package com.drarovan.ramona.core;

/**
 * The reference of a object property of a node; see PropertyRef.
 */
public class ObjectRef extends PropertyRef {

    public ObjectRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
