package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * Type descriptor of context objects, the base of the metadata object types.
 */
public abstract class ContextObjectType extends ContextSource {

    protected ContextObjectType(final String name, final int id) {
        super(name, id);
    }
}
