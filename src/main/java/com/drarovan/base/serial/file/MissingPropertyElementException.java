package com.drarovan.base.serial.file;

import com.drarovan.base.serial.PropertyKey;

/**
 * A stored object that lacks a property an upgrader needs.
 */
public class MissingPropertyElementException extends DocumentConversionException {

    public MissingPropertyElementException(final PropertyKey property) {
        super(property);
    }
}
