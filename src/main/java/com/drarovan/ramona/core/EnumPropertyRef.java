package com.drarovan.ramona.core;

/**
 * The reference of an option property of a node, as change events name it; see PropertyRef.
 */
public class EnumPropertyRef extends PropertyRef {

    public EnumPropertyRef(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
