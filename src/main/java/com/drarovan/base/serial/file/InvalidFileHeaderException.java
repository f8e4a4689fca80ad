package com.drarovan.base.serial.file;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A file header that cannot be read.
 */
public class InvalidFileHeaderException extends InvalidDocumentException {

    public InvalidFileHeaderException(final String reason) {
        super(reason);
    }
}
