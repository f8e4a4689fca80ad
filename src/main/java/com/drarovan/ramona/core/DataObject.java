package com.drarovan.ramona.core;

/**
 * A data object as the tree returns nodes; every node is one.
 */
public interface DataObject extends CoreDataObject {
}
