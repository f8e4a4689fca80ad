package com.drarovan.ramona.expression.eval;

/**
 * The base of the errors an expression can raise while it is evaluated.
 */
public class RuntimeSemanticException extends Exception
{
}
