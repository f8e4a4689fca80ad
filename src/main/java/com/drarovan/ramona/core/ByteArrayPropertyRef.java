package com.drarovan.ramona.core;

/**
 * The reference of a byte array property of a node, as change events name it; see PropertyRef.
 */
public class ByteArrayPropertyRef extends PropertyRef {

    public ByteArrayPropertyRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
