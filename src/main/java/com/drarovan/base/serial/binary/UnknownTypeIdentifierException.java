package com.drarovan.base.serial.binary;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A stored value whose type tag the binary format does not know.
 */
public class UnknownTypeIdentifierException extends InvalidDocumentException {

    public UnknownTypeIdentifierException(final int typeId) {
        super(typeId);
    }
}
