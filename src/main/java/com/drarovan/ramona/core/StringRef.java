package com.drarovan.ramona.core;

/**
 * The reference of a string property of a node; see PropertyRef.
 */
public class StringRef extends PropertyRef {

    public StringRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
