package com.drarovan.ramona.core;

/**
 * The reference of a int setting of a node, as change events name it; see PropertyRef.
 */
public class IntSetting extends PropertyRef {

    public IntSetting(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
