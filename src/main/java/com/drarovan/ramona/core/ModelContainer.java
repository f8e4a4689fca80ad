package com.drarovan.ramona.core;

/**
 * A model object that holds other nodes; every node is one.
 */
public interface ModelContainer {
}
