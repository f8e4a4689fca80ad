package com.drarovan.ramona.path;

/**
 * Exception thrown when attempting to use a lookup which leads to null.
 * <p>
 * Thrown by the lookup implementation when attempting a path suffix or member lookup on a lookup
 * value that was null.
 */
public class PathLookupOnNullObjectException extends PathLookupException
{
    private final ModelPath path;

    /**
     * Constructor.
     *
     * @param path
     *            The path being evaluated when the exception occured.
     */
    public PathLookupOnNullObjectException(ModelPath path)
    {
        this.path = path;
    }

    @Override
    protected Object [] getMessageArguments()
    {
        // The only message argument is the path whose parent resolved to null.
        return new String []
        {
            this.path.toString()
        };
    }
}
