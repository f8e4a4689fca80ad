package com.drarovan.base.serial.file;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A metadata value stored without a name.
 */
public class UnnamedMetaValueException extends InvalidDocumentException {

    public UnnamedMetaValueException() {
        super();
    }
}
