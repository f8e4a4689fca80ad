package com.drarovan.ramona.core;

/**
 * The reference of an option property of a node, as change events name it; see PropertyRef.
 */
public class EnumBinding extends PropertyRef {

    public EnumBinding(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
