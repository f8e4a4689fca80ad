package com.drarovan.ramona.path;

/**
 * Exception thrown when a path lookup reveals a member which is not a one-to-one relationship
 * where one is expected.
 */
public class ExpectedOneToOneRelationshipException extends PathLookupException
{
    @SuppressWarnings("unused")
    private final ModelPath lookup;

    /**
     * Constructor.
     *
     * @param lookup
     *            The path lookup being evaluated when the exception occured.
     */
    public ExpectedOneToOneRelationshipException(ModelPath lookup)
    {
        // The path is kept with the exception; this class supplies no message arguments of its
        // own.
        this.lookup = lookup;
    }
}
