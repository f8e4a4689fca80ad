package com.drarovan.ramona.path;

/**
 * Exception thrown when attempting to access a member of a value that is not a node.
 */
public class MemberAccessOnNonObjectException extends PathLookupException
{
    private final ModelPath path;

    /**
     * Constructor.
     *
     * @param path
     *            the path being evaluated when the exception occured.
     */
    public MemberAccessOnNonObjectException(ModelPath path)
    {
        this.path = path;
    }

    @Override
    protected Object [] getMessageArguments()
    {
        // The only message argument is the string form of the path that was being evaluated.
        return new String []
        {
            this.path.toString()
        };
    }
}
