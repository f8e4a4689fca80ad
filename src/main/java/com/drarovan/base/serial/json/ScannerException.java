package com.drarovan.base.serial.json;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * Text that the JSON scanner cannot split into tokens.
 */
public class ScannerException extends InvalidDocumentException {

    public ScannerException(final String reason) {
        super(reason);
    }
}
