/*
 * Narrows the inherited context source and node copy to metadata types by casting, so a mismatched
 * subclass throws ClassCastException.
 */
package com.drarovan.flt.library.metadata.master;

/**
 * A metadata object.
 */
public abstract class MetadataObject extends ContextObject {

    public MetadataObjectType getMetadataObjectType() {
        return (MetadataObjectType) getContextSource();
    }

    public MetadataObject copyMetadataObject() {
        return (MetadataObject) copyCoreNode();
    }
}
