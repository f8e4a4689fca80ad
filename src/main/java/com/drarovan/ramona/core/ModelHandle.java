package com.drarovan.ramona.core;

/**
 * A handle of a node of the model: what an edit names when it writes the node.
 */
public class ModelHandle {

    private final CoreNode node;

    public ModelHandle(final CoreNode node) {
        this.node = node;
    }

    /**
     * The node the handle names.
     */
    public CoreNode getValue() {
        return node;
    }
}
