package com.drarovan.flt.packaging.builder;

import java.io.IOException;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.packaging.core.InvalidInfoFileException;
import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.flt.packaging.manager.PackageStore;

import unnamed.VirtualFile;

/**
 * A repository the build imports packages into.
 */
public abstract class AbstractPackageRepository {

    /**
     * The store the package manager reads this repository through.
     */
    public abstract PackageStore createStore();

    /**
     * Gives the indexed package the descriptor's description, keywords, URLs, legacy flag and
     * version range.
     */
    public abstract void updatePackageInfo(PackageId packageId, PackageInfo info) throws IOException;

    /**
     * Adds a package or collection file; a device file in it that cannot be read fails with the
     * document format's exception.
     */
    public abstract void importPackage(VirtualFile packageFile) throws InvalidDocumentException, InvalidInfoFileException, IOException;

    /**
     * The paths of the stored files of the package that are not below newRoot, one a line.
     */
    public abstract String listDeletedFiles(PackageId packageId, VirtualFile newRoot) throws IOException;
}
