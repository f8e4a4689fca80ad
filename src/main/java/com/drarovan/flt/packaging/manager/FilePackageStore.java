package com.drarovan.flt.packaging.manager;

import unnamed.VirtualFile;

/**
 * A repository kept in a folder, its files found by PackageLocator.
 */
public class FilePackageStore implements PackageStore {

    private final PackageLocator locator;

    public FilePackageStore(final VirtualFile root) {
        locator = new PackageLocator(root);
    }

    @Override
    public PackageLocator getLocator() {
        return locator;
    }
}
