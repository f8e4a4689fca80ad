package com.drarovan.ramona.core;

/**
 * The reference of a text setting of a node, as change events name it; see PropertyRef.
 */
public class StringSetting extends PropertyRef {

    public StringSetting(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
