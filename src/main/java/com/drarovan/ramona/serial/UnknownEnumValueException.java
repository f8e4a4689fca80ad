package com.drarovan.ramona.serial;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A stored option value that its option type does not have.
 */
public class UnknownEnumValueException extends InvalidDocumentException {

    public UnknownEnumValueException(final String value) {
        super(value);
    }
}
