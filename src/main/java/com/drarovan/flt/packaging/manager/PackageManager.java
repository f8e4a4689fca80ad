package com.drarovan.flt.packaging.manager;

import unnamed.VirtualFile;

/**
 * The packages installed under one folder, and the resolver of the files in them.
 */
public class PackageManager {

    private final PackagedFileResolver fileResolver;

    public PackageManager(final VirtualFile root) {
        fileResolver = new PackagedFileResolver(root);
    }

    public PackagedFileResolver getFileResolver() {
        return fileResolver;
    }
}
