package com.drarovan.ramona.core;

/**
 * A model object as the tree returns copies of nodes; every node is one.
 */
public interface ModelObject {
}
