package com.drarovan.ramona.core;

/**
 * The values of a node; every node is its own.
 */
public interface NodeValues extends CoreDataObject {
}
