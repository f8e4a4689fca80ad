package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.CoreNode;

import unnamed.ContextSource;

/**
 * A location where files of a preset file type are found (type LocationType).
 */
public class LocationNode extends CoreNode {

    @Override
    public ContextSource getContextSource() {
        return LocationType.INSTANCE;
    }
}
