package com.drarovan.ramona.serial;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A stored string longer than its property allows.
 */
public class StringTooLongException extends InvalidDocumentException {

    public StringTooLongException(final String property, final int maxLength) {
        super(property, maxLength);
    }
}
