package com.drarovan.ramona.core;

/**
 * A node made as a copy of another; every node may be one.
 */
public interface NodeCopy extends CoreDataObject {
}
