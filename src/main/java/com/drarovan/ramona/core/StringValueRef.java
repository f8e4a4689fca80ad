package com.drarovan.ramona.core;

/**
 * The reference of a text property of a node, as change events name it; see PropertyRef.
 */
public class StringValueRef extends PropertyRef {

    public StringValueRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
