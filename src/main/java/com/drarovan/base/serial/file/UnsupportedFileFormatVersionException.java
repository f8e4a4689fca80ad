package com.drarovan.base.serial.file;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A file written in a newer file format version than this program reads.
 */
public class UnsupportedFileFormatVersionException extends InvalidDocumentException {

    public UnsupportedFileFormatVersionException(final int version, final int supported) {
        super(version, supported);
    }
}
