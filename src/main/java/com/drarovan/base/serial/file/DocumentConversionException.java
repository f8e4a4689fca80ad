package com.drarovan.base.serial.file;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * An older document that an upgrader cannot convert to the current document version.
 */
public class DocumentConversionException extends InvalidDocumentException {

    protected DocumentConversionException(final Object... arguments) {
        super(arguments);
    }
}
