package com.drarovan.ramona.expression.eval;

/**
 * Thrown when a member of a null object is accessed.
 */
public class MemberAccessOnNullObjectException extends RuntimeSemanticException
{
}
