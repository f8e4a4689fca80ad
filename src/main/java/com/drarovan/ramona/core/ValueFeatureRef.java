package com.drarovan.ramona.core;

/**
 * The reference of a property of a node, as change events name it; see PropertyRef.
 */
public class ValueFeatureRef extends PropertyRef {

    public ValueFeatureRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
