package com.drarovan.ramona.core;

/**
 * The reference of a boolean setting of a node, as change events name it; see PropertyRef.
 */
public class BooleanSetting extends PropertyRef {

    public BooleanSetting(final Object node, final Object descriptor) {
        super(node, descriptor);
    }
}
