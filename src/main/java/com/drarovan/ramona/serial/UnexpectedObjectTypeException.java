package com.drarovan.ramona.serial;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A stored object of another type than its property holds.
 */
public class UnexpectedObjectTypeException extends InvalidDocumentException {

    public UnexpectedObjectTypeException(final String expected, final String found) {
        super(expected, found);
    }
}
