package com.drarovan.ramona.core;

/**
 * The reference of a text property of a node, as change events name it; see PropertyRef.
 */
public class CoreFieldItem extends PropertyRef {

    public CoreFieldItem(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
