package com.drarovan.base.serial.file;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A document newer than the document version this program writes.
 */
public class InvalidDocumentVersionException extends InvalidDocumentException {

    public InvalidDocumentVersionException(final int version, final int supported) {
        super(version, supported);
    }
}
