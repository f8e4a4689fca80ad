package com.drarovan.base.serial.file;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A required metadata value that the header lacks.
 */
public class MissingMetaDataValueException extends InvalidDocumentException {

    public MissingMetaDataValueException(final String key) {
        super(key);
    }
}
