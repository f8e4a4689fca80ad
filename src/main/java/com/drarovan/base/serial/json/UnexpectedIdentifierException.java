package com.drarovan.base.serial.json;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A JSON identifier where none may stand.
 */
public class UnexpectedIdentifierException extends InvalidDocumentException {

    public UnexpectedIdentifierException(final String identifier) {
        super(identifier);
    }
}
