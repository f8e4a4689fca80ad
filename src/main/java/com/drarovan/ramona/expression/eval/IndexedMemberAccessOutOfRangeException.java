package com.drarovan.ramona.expression.eval;

/**
 * Thrown when an index into a member collection is out of range.
 */
public class IndexedMemberAccessOutOfRangeException extends RuntimeSemanticException
{
}
