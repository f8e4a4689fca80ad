package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "rating", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class RatingType extends ContextSource {

    public static final RatingType INSTANCE = new RatingType();

    private RatingType() {
        super("rating", 0);
    }
}
