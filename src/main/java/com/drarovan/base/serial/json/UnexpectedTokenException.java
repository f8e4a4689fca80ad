package com.drarovan.base.serial.json;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A JSON token where another was expected.
 */
public class UnexpectedTokenException extends InvalidDocumentException {

    public UnexpectedTokenException(final String token) {
        super(token);
    }
}
