package com.drarovan.ramona.core;

/**
 * The reference of a double property of a node, as change events name it; see PropertyRef.
 */
public class DoublePropertyEvent extends PropertyRef {

    public DoublePropertyEvent(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
