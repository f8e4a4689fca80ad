package com.drarovan.ramona.core;

/**
 * The values a type descriptor reads and writes by id; every node is one.
 */
public interface ContextValues extends CoreDataObject {
}
