package com.drarovan.ramona.core;

/**
 * A node as its document model; every node is one.
 */
public interface DOM extends CoreDataObject {
}
