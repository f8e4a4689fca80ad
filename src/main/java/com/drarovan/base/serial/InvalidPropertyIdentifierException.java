package com.drarovan.base.serial;

/**
 * A stored property that the type does not have.
 */
public class InvalidPropertyIdentifierException extends InvalidDocumentException {

    public InvalidPropertyIdentifierException(final String type, final String property) {
        super(type, property);
    }
}
