package com.drarovan.base.serial.file;

import com.drarovan.base.serial.PropertyKey;

/**
 * A stored object reference that points at no object.
 */
public class BadObjectReferenceException extends DocumentConversionException {

    public BadObjectReferenceException(final PropertyKey property) {
        super(property);
    }
}
