package com.drarovan.ramona.core;

/**
 * The reference of a property of a node under the name the styles use; see PropertyRef.
 */
public class PropertyReference extends PropertyRef {

    public PropertyReference(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
