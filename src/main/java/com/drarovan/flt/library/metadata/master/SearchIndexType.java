package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "search_index", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class SearchIndexType extends ContextSource {

    public static final SearchIndexType INSTANCE = new SearchIndexType();

    private SearchIndexType() {
        super("search_index", 0);
    }
}
