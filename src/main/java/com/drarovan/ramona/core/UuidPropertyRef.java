package com.drarovan.ramona.core;

/**
 * The reference of a UUID property of a node, as change events name it; see PropertyRef.
 */
public class UuidPropertyRef extends PropertyRef {

    public UuidPropertyRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
