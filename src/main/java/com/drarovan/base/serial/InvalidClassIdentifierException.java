package com.drarovan.base.serial;

/**
 * A stored class identifier of the wrong form.
 */
public class InvalidClassIdentifierException extends InvalidDocumentException {

    public InvalidClassIdentifierException(final String identifier) {
        super(identifier);
    }
}
