package com.drarovan.base.serial.json;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A JSON object list item that is not an object.
 */
public class InvalidItemFoundInObjectListException extends InvalidDocumentException {

    public InvalidItemFoundInObjectListException(final String item) {
        super(item);
    }
}
