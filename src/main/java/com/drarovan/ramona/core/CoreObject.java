package com.drarovan.ramona.core;

/**
 * A model object: a data object that is a node of the model graph.
 */
public interface CoreObject extends CoreDataObject {
}
