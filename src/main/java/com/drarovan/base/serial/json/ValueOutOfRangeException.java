package com.drarovan.base.serial.json;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A JSON number outside the range of its value.
 */
public class ValueOutOfRangeException extends InvalidDocumentException {

    public ValueOutOfRangeException(final String value) {
        super(value);
    }
}
