package com.drarovan.ramona.serial;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A stored class whose name no registered module has.
 */
public class UnknownClassNameException extends InvalidDocumentException {

    public UnknownClassNameException(final String name) {
        super(name);
    }
}
