package com.drarovan.ramona.path;

import unnamed.LocalizedException;

/**
 * The base of the exceptions thrown while a model path is resolved.
 */
public abstract class PathLookupException extends LocalizedException
{
    /**
     * A subclass that supplies no message arguments of its own has none.
     */
    @Override
    protected Object [] getMessageArguments()
    {
        return new Object [0];
    }
}
