package com.drarovan.base.serial.file;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A file whose body is in a serialization format the program does not know.
 */
public class UnknownSerializationFormatException extends InvalidDocumentException {

    public UnknownSerializationFormatException(final int formatId) {
        super(formatId);
    }
}
