package com.drarovan.ramona.serial;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A stored object that lacks a required property.
 */
public class MissingPropertyException extends InvalidDocumentException {

    public MissingPropertyException(final String property) {
        super(property);
    }
}
