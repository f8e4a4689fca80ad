package com.drarovan.ramona.core;

/**
 * The reference of a list property of a node, as change events name it; see PropertyRef.
 */
public class ListPropertyRef extends CoreContainerItem {

    public ListPropertyRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
