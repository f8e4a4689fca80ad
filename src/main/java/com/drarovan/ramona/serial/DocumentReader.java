package com.drarovan.ramona.serial;

import java.util.Map;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.file.ObjectUpgrader.ObjectElement;
import com.drarovan.ramona.core.CoreNode;

import unnamed.PluginRepository;

/**
 * Reads one document: it keeps the header's metadata values by name and the root object made of
 * the body.
 */
public class DocumentReader extends ObjectReader {

    private final Map metaData;

    private CoreNode rootObject;

    public DocumentReader(final PluginRepository repository, final Map metaData) {
        super(repository);
        this.metaData = metaData;
    }

    public void readDocument(final ObjectElement root) throws InvalidDocumentException {
        rootObject = readObject(root);
    }

    public Map getMetaData() {
        return metaData;
    }

    public CoreNode getRootObject() {
        return rootObject;
    }
}
