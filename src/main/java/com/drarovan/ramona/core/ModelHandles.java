/*
 * Wraps a model object in a ModelHandle by casting it to CoreNode.
 */
package com.drarovan.ramona.core;

/**
 * Makes handles of models.
 */
public final class ModelHandles {

    private ModelHandles() {
    }

    public static ModelHandle of(final ModelObject model) {
        // A model that is not a CoreNode throws ClassCastException here.
        return new ModelHandle((CoreNode) model);
    }
}
