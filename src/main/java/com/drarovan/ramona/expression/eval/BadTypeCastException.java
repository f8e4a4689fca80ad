package com.drarovan.ramona.expression.eval;

/**
 * Thrown when a value cannot be cast to the type an expression requires.
 */
public class BadTypeCastException extends RuntimeSemanticException
{
}
