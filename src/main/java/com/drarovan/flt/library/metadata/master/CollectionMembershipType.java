package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "collection_membership", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class CollectionMembershipType extends ContextSource {

    public static final CollectionMembershipType INSTANCE = new CollectionMembershipType();

    private CollectionMembershipType() {
        super("collection_membership", 0);
    }
}
