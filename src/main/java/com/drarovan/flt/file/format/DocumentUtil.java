package com.drarovan.flt.file.format;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.serial.DocumentReader;

/**
 * Access to what a document file held.
 */
public final class DocumentUtil {

    private DocumentUtil() {
    }

    public static CoreNode getRootObject(final DocumentReader document) {
        return document.getRootObject();
    }
}
