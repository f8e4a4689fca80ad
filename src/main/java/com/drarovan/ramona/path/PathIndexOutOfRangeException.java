package com.drarovan.ramona.path;

/**
 * Exception thrown when attempting to use a lookup path with an array index which was not within the
 * bounds of the array.
 */
public class PathIndexOutOfRangeException extends PathLookupException
{
    /**
     * The index is kept with the exception; this class supplies no message arguments of its own.
     */
    @SuppressWarnings("unused")
    private final int index;

    /**
     * Constructor.
     *
     * @param index
     *            The array index that is out of range.
     */
    public PathIndexOutOfRangeException(int index)
    {
        this.index = index;
    }
}
