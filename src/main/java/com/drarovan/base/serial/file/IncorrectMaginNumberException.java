package com.drarovan.base.serial.file;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A file that does not start with the format's magic number.
 */
public class IncorrectMaginNumberException extends InvalidDocumentException {

    public IncorrectMaginNumberException(final int expected, final int found) {
        super(expected, found);
    }
}
