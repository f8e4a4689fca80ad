package com.drarovan.ramona.serial;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A stored relationship item that cannot be read.
 */
public class CouldNotReadRelationshipItemException extends InvalidDocumentException {

    public CouldNotReadRelationshipItemException(final String relationship) {
        super(relationship);
    }
}
