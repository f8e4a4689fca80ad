package com.drarovan.ramona.core;

/**
 * A node as an element of a document; every node is one.
 */
public interface DocumentElement extends CoreDataObject {
}
