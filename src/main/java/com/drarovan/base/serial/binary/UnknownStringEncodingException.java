package com.drarovan.base.serial.binary;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A stored string in an encoding the format does not know.
 */
public class UnknownStringEncodingException extends InvalidDocumentException {

    public UnknownStringEncodingException(final int encoding) {
        super(encoding);
    }
}
