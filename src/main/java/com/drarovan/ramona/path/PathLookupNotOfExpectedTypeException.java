package com.drarovan.ramona.path;

import com.drarovan.ramona.core.CoreValue;

/**
 * Exception thrown when attempting to use a path lookup which leads to an unexpected (incorrect)
 * value type.
 */
public class PathLookupNotOfExpectedTypeException extends PathLookupException
{
    private final ModelPath path;

    private final CoreValue actualNode;

    private final Class expectedType;

    /**
     * Constructor.
     *
     * @param path
     *            The model path being evaluated when the exception occured.
     * @param actualNode
     *            The actual node being encountered.
     * @param expectedType
     *            The type that was actually expected.
     */
    public PathLookupNotOfExpectedTypeException(ModelPath path, CoreValue actualNode,
            Class expectedType)
    {
        this.path = path;
        this.actualNode = actualNode;
        this.expectedType = expectedType;
    }

    @Override
    protected Object [] getMessageArguments()
    {
        // The arguments are the path, the expected class name, and the actual value's kind. When
        // no value was found, the literal "null" is used, because actualNode may be null.
        return new String []
        {
            this.path.toString(),
            this.expectedType.getName(),
            this.actualNode != null ? this.actualNode.getKind().toString() : "null"
        };
    }
}
