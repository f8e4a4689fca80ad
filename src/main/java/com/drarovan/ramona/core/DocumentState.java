package com.drarovan.ramona.core;

/**
 * The state of a document: a data object whose type descriptor creates it and reaches its
 * properties by id.
 */
public interface DocumentState extends CoreDataObject {
}
