package com.drarovan.ramona.core;

/**
 * A value of an option (enumerated) property.
 */
public interface CoreOptionValue {
}
