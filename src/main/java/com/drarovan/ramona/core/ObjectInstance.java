package com.drarovan.ramona.core;

/**
 * A node as an instance its type creates; every node is one.
 */
public interface ObjectInstance extends CoreObject {
}
