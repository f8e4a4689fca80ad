package com.drarovan.ramona.core;

/** Temporary until the core framework lands. */
public interface CoreDataObject {
}
