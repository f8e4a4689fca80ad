package com.drarovan.ramona.expression.eval;

/**
 * Thrown when an expression assigns to a value that cannot be changed.
 */
public class ValueCannotBeChangedException extends RuntimeSemanticException
{
}
