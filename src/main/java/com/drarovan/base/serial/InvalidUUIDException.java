package com.drarovan.base.serial;

/**
 * A stored UUID that cannot be read.
 */
public class InvalidUUIDException extends InvalidDocumentException {

    public InvalidUUIDException(final String text) {
        super(text);
    }
}
