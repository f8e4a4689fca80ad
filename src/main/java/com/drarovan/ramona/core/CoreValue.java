package com.drarovan.ramona.core;

/**
 * A value a model path resolves to: a node or a member token.
 */
public interface CoreValue {

    /**
     * What kind of value this is, for messages: a node gives its type.
     */
    default Object getKind() {
        return getClass().getSimpleName();
    }
}
