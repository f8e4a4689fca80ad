package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * Type descriptor of object metadata; DEFAULT is their base type.
 */
public class ObjectMetadataType extends ContextSource {

    public static final ObjectMetadataType DEFAULT = new ObjectMetadataType("object_metadata", 0);

    protected ObjectMetadataType(final String name, final int id) {
        super(name, id);
    }

    @Override
    public boolean isAbstract() {
        return true;
    }
}
