package com.drarovan.base.serial.file;

import com.drarovan.base.serial.PropertyKey;

/**
 * A stored list with another number of objects than an upgrader expects.
 */
public class IncorrectElementCountInToManyRelationshipException extends DocumentConversionException {

    public IncorrectElementCountInToManyRelationshipException(final PropertyKey property, final int expected, final int found) {
        super(property, expected, found);
    }
}
