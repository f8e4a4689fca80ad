package com.drarovan.ramona.serial;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A stored object of an abstract type.
 */
public class CannotReadAbstractObjectException extends InvalidDocumentException {

    public CannotReadAbstractObjectException(final String type) {
        super(type);
    }
}
