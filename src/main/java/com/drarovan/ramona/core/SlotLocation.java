package com.drarovan.ramona.core;

/**
 * The reference of a child property of a node, as change events name it; see PropertyRef.
 */
public class SlotLocation extends PropertyRef {

    public SlotLocation(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
