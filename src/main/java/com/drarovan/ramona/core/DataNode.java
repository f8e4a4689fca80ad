package com.drarovan.ramona.core;

/**
 * A data node as the tree returns nodes; every node is one.
 */
public interface DataNode extends CoreDataObject {
}
