package com.drarovan.base.serial.json;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A JSON value whose type name the format does not know.
 */
public class UnknownTypeIdentifierException extends InvalidDocumentException {

    public UnknownTypeIdentifierException(final String typeName) {
        super(typeName);
    }
}
