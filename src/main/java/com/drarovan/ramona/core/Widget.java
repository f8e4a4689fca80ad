package com.drarovan.ramona.core;

/**
 * A node of the model that a view shows as something the pointer can take hold of.
 */
public interface Widget {
}
