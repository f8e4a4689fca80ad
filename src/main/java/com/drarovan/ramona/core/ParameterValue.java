package com.drarovan.ramona.core;

/**
 * The value of one parameter, read and written through a handle.
 */
public interface ParameterValue {

    Object getValue();

    void setValue(Object value);
}
