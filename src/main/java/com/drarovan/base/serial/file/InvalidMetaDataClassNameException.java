package com.drarovan.base.serial.file;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A metadata value of a class the format does not know.
 */
public class InvalidMetaDataClassNameException extends InvalidDocumentException {

    public InvalidMetaDataClassNameException(final String className) {
        super(className);
    }
}
