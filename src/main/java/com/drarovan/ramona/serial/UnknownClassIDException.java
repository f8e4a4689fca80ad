package com.drarovan.ramona.serial;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A stored class whose type is registered under another id.
 */
public class UnknownClassIDException extends InvalidDocumentException {

    public UnknownClassIDException(final int id, final String name) {
        super(id, name);
    }
}
