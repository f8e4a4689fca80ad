package com.drarovan.flt.prefs;

import com.drarovan.flt.file.format.FloatFileFormat;

import unnamed.ContextSource;
import unnamed.SaveMode;

/**
 * The file format of one kind of document: the document file format it is stored in, the type
 * of its root object and how it is saved.
 */
public abstract class FileFormatBase {

    private final FloatFileFormat fileFormat;

    private final ContextSource rootType;

    private final SaveMode saveMode;

    protected FileFormatBase(final ContextSource rootType, final SaveMode saveMode) {
        this.fileFormat = FloatFileFormat.getInstance();
        this.rootType = rootType;
        this.saveMode = saveMode;
    }

    protected FileFormatBase(final FloatFileFormat fileFormat, final ContextSource rootType) {
        this.fileFormat = fileFormat;
        this.rootType = rootType;
        this.saveMode = SaveMode.DEFAULT;
    }
}
