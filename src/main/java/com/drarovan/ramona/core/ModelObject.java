package com.drarovan.ramona.core;

/**
 * The model of a document: the node its edits name through handles.
 */
public interface ModelObject {
}
