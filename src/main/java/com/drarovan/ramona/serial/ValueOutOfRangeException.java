package com.drarovan.ramona.serial;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A stored number outside the range of its property.
 */
public class ValueOutOfRangeException extends InvalidDocumentException {

    public ValueOutOfRangeException(final String value) {
        super(value);
    }
}
