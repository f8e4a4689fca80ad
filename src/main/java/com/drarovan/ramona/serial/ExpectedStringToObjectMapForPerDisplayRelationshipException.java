package com.drarovan.ramona.serial;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A per-display relationship not stored as a map from display names to objects.
 */
public class ExpectedStringToObjectMapForPerDisplayRelationshipException extends InvalidDocumentException {

    public ExpectedStringToObjectMapForPerDisplayRelationshipException(final String relationship) {
        super(relationship);
    }
}
