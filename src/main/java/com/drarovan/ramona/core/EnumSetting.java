package com.drarovan.ramona.core;

/**
 * The reference of an enum setting of a node, as change events name it; see PropertyRef.
 */
public class EnumSetting extends PropertyRef {

    public EnumSetting(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
