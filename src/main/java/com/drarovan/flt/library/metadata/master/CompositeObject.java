/*
 * Narrows the metadata object's type and copy to composite forms by casting the MetadataObject
 * results.
 */
package com.drarovan.flt.library.metadata.master;

/**
 * A metadata object made of other objects.
 */
public abstract class CompositeObject extends MetadataObject {

    /**
     * Throws ClassCastException if the type is not a CompositeObjectType.
     */
    public CompositeObjectType getCompositeObjectType() {
        return (CompositeObjectType) getMetadataObjectType();
    }

    public CompositeObject copyCompositeObject() {
        return (CompositeObject) copyMetadataObject();
    }
}
