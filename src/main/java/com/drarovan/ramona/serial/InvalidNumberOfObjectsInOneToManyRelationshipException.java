package com.drarovan.ramona.serial;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A stored list with a number of objects its property does not allow.
 */
public class InvalidNumberOfObjectsInOneToManyRelationshipException extends InvalidDocumentException {

    public InvalidNumberOfObjectsInOneToManyRelationshipException(final String relationship, final int count) {
        super(relationship, count);
    }
}
