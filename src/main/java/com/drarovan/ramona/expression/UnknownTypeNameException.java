package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.RuntimeSemanticException;

/**
 * Thrown when a type name in an expression names no known type.
 */
public class UnknownTypeNameException extends RuntimeSemanticException
{
}
