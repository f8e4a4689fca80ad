package com.drarovan.ramona.core;

import java.util.Objects;

/**
 * Names one property of one node: the (node, descriptor) pair handed to change listeners. Two
 * references are equal when both the node and the descriptor are.
 */
public class PropertyRef {

    private final Object node;

    private final Object descriptor;

    public PropertyRef(final Object node, final Object descriptor) {
        this.node = node;
        this.descriptor = descriptor;
    }

    public Object getNode() {
        return node;
    }

    public Object getDescriptor() {
        return descriptor;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof PropertyRef)) {
            return false;
        }
        final PropertyRef other = (PropertyRef) obj;
        return node == other.node && Objects.equals(descriptor, other.descriptor);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(node) * 31 + Objects.hashCode(descriptor);
    }

    @Override
    public String toString() {
        return node + "." + descriptor;
    }
}
