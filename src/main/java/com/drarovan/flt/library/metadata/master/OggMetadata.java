package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * Metadata of an Ogg file (type OggMetadataType).
 */
public class OggMetadata extends MetadataObject {

    @Override
    public ContextSource getContextSource() {
        return OggMetadataType.INSTANCE;
    }
}
