package com.drarovan.ramona.core;

/**
 * A value of a choice type.
 */
public interface ChoiceValue extends CoreOptionValue {
}
