package com.drarovan.ramona.core;

/**
 * The reference of a list property of a node, as list events name it; see PropertyRef.
 */
public class CoreContainerItem extends PropertyRef {

    public CoreContainerItem(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
