package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "category", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class CategoryType extends ContextSource {

    public static final CategoryType INSTANCE = new CategoryType();

    private CategoryType() {
        super("category", 0);
    }
}
