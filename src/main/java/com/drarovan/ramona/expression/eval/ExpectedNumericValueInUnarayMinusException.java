package com.drarovan.ramona.expression.eval;

/**
 * Thrown when unary minus is applied to a value that is not numeric.
 */
public class ExpectedNumericValueInUnarayMinusException extends RuntimeSemanticException
{
}
