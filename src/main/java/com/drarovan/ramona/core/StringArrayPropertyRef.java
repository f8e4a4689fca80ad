package com.drarovan.ramona.core;

/**
 * The reference of a text array property of a node, as change events name it; see PropertyRef.
 */
public class StringArrayPropertyRef extends PropertyRef {

    public StringArrayPropertyRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
