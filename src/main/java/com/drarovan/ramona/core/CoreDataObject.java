package com.drarovan.ramona.core;

/**
 * A data object of the model: a node whose type descriptor reads and writes its properties by id.
 */
public interface CoreDataObject {
}
