package com.drarovan.base.serial.binary;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A stored string whose bytes are not valid UTF-8.
 */
public class InvalidCharInStringException extends InvalidDocumentException {

    public InvalidCharInStringException() {
        super();
    }
}
