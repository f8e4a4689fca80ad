package com.drarovan.ramona.core;

/**
 * The reference of a number property of a node, as change events name it; see PropertyRef.
 */
public class DoubleProperty extends PropertyRef {

    public DoubleProperty(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
