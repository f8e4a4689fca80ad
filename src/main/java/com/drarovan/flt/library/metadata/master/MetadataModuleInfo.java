package com.drarovan.flt.library.metadata.master;

import unnamed.ModuleInfo;

/**
 * Names the metadata module and gives its checker.
 */
class MetadataModuleInfo extends ModuleInfo {

    MetadataModuleInfo(final String name) {
        super(name);
    }
}
