package com.drarovan.ramona.core;

/**
 * A value a model path resolves to: a node or a member token.
 */
public interface CoreValue {
}
