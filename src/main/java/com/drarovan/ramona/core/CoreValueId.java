package com.drarovan.ramona.core;

/**
 * The reference of a boolean property of a node, as change events name it; see PropertyRef.
 */
public class CoreValueId extends PropertyRef {

    public CoreValueId(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
