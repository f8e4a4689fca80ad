package com.drarovan.flt.packaging.manager;

import java.io.File;

import com.drarovan.base.io.PathUtils;
import com.drarovan.flt.packaging.core.InvalidPackagedFileIdException;
import com.drarovan.flt.packaging.core.PackagedFileId;

import unnamed.VirtualFile;

/**
 * Finds the file of a packaged-file id among the packages under a root, and the id of a file
 * there: a package's files lie in its contents folder (see PackageLocator.packageContentsDir).
 */
public class PackagedFileResolver {

    private final VirtualFile root;

    private final PackageLocator locator;

    public PackagedFileResolver(final VirtualFile root) {
        this.root = root;
        locator = new PackageLocator(root);
    }

    /**
     * The file the id names; it may not exist.
     */
    public File resolve(final PackagedFileId fileId) {
        return locator.packageContentsDir(fileId.getPackageId()).child(fileId.getPath());
    }

    /**
     * The id of a file in a package's contents folder, or null for a file outside the packages.
     */
    public PackagedFileId findId(final File file) {
        final File packages = root.child("packages");
        if (!PathUtils.isAncestorOf(packages, file)) {
            return null;
        }
        // vendor/name/version/contents/path
        final String[] parts = PathUtils.relativePath(packages, file).split("/", 5);
        if (parts.length < 5 || !parts[3].equals("contents")) {
            return null;
        }
        try {
            return PackagedFileId.parse(parts[0] + "/" + parts[1] + ":" + parts[2] + "/" + parts[4]);
        } catch (final InvalidPackagedFileIdException e) {
            return null;
        }
    }
}
