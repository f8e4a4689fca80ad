package com.drarovan.base.serial.file;

import com.drarovan.base.serial.PropertyKey;

/**
 * A stored property whose element is not of the kind an upgrader expects.
 */
public class IncorrectPropertyElementTypeException extends DocumentConversionException {

    public IncorrectPropertyElementTypeException(final PropertyKey property) {
        super(property);
    }
}
