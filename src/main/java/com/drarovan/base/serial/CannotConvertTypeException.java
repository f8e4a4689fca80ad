package com.drarovan.base.serial;

/**
 * A stored value whose kind does not fit its property.
 */
public class CannotConvertTypeException extends InvalidDocumentException {

    public CannotConvertTypeException(final String property, final String expectedKind) {
        super(property, expectedKind);
    }
}
