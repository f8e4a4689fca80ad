package com.drarovan.base.serial.file;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A metadata value that is present but malformed.
 */
public class InvalidMetaDataValueException extends InvalidDocumentException {

    public InvalidMetaDataValueException(final String key, final String reason) {
        super(key, reason);
    }
}
