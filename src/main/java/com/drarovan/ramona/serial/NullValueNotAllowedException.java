package com.drarovan.ramona.serial;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A stored null for a property that needs a value.
 */
public class NullValueNotAllowedException extends InvalidDocumentException {

    public NullValueNotAllowedException(final String property) {
        super(property);
    }
}
