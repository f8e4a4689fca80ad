package com.drarovan.ramona.serial;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A stored string shorter than its property allows.
 */
public class StringTooShortException extends InvalidDocumentException {

    public StringTooShortException(final String property, final int minLength) {
        super(property, minLength);
    }
}
