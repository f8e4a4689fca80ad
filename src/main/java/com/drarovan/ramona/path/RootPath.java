package com.drarovan.ramona.path;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreValue;

import java.io.Writer;

/**
 * The empty path: resolves to the data object it is resolved against and is written as nothing.
 */
public final class RootPath extends ModelPath
{
    private static final RootPath INSTANCE = new RootPath();

    private RootPath()
    {
    }

    public static RootPath getInstance()
    {
        return INSTANCE;
    }

    @Override
    public CoreValue resolve(CoreDataObject dataObject)
    {
        return (CoreValue) dataObject;
    }

    @Override
    public void writeTo(Writer writer, boolean writeAsOrdinals)
    {
    }
}
