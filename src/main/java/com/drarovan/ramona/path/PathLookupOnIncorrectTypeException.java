package com.drarovan.ramona.path;

import unnamed.NodeType;

/**
 * Exception thrown when attempting to use a path lookup which leads to an unexpected (incorrect)
 * node type.
 */
public class PathLookupOnIncorrectTypeException extends PathLookupException
{
    private final ModelPath path;

    private final NodeType actualType;

    private final NodeType requiredType;

    /**
     * Constructor.
     *
     * @param path
     *            The path being evaluated when the exception occured.
     * @param actualType
     *            The type that was actually found
     * @param requiredType
     *            The required type for which it was expected that the member would be found.
     */
    public PathLookupOnIncorrectTypeException(ModelPath path, NodeType actualType,
            NodeType requiredType)
    {
        this.path = path;
        this.actualType = actualType;
        this.requiredType = requiredType;
    }

    @Override
    protected Object [] getMessageArguments()
    {
        // The arguments are the path, the actual type and the required type, in that order. Both
        // types are dereferenced here, so neither may be null.
        return new String []
        {
            this.path.toString(),
            this.actualType.toString(),
            this.requiredType.toString()
        };
    }
}
