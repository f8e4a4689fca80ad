package com.drarovan.ramona.core;

/**
 * The reference of a flag property of a node, as change events name it; see PropertyRef.
 */
public class FlagFeatureRef extends PropertyRef {

    public FlagFeatureRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
