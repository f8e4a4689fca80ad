package com.drarovan.flt.packaging.builder;

import java.io.IOException;

import com.drarovan.flt.packaging.core.InvalidPackageIdException;
import com.drarovan.flt.packaging.core.PackageId;

import unnamed.VirtualFile;

/**
 * A package the build makes from a source folder and its descriptor. Its id is the descriptor's
 * vendor, the folder's name and the next version of that package in the repository.
 */
public class PackageTarget {

    private final BuildContext context;

    private final PackageInfo info;

    private final PackageId packageId;

    public PackageTarget(final BuildContext context, final VirtualFile rootDir, final PackageInfo info) throws InvalidPackageIdException, IOException {
        this.context = context;
        this.info = info;
        packageId = context.nextVersion(PackageId.parse(info.getVendor() + "/" + rootDir.getName()));
    }

    public PackageInfo getPackageInfo() {
        return info;
    }

    public PackageId getPackageId() {
        return packageId;
    }

    public BuildContext getContext() {
        return context;
    }

    /**
     * Marks the target built in its context.
     */
    public void finish() {
        context.setBuilt(this);
    }
}
