package com.drarovan.flt.packaging.manager;

import java.util.UUID;

import unnamed.Hex;
import unnamed.Location;
import com.drarovan.flt.packaging.core.FileNameScope;
import com.drarovan.flt.packaging.core.PackageId;

/**
 * Maps package data onto a fixed layout under one root, mostly packages/vendor/name/version, with
 * each ".md5" checksum kept beside the file it covers.
 */
public class PackageLocator {

    private final Location root;

    public PackageLocator(final Location root) {
        this.root = root;
    }

    public Location availablePackagesIndex() {
        return resolve("available-packages-4.0");
    }

    public Location availablePackagesChecksum() {
        return resolve("available-packages-4.0.md5");
    }

    public Location packageContentsZip(final PackageId packageId) {
        return resolve("packages")
                .child(packageId.getVendor() + "/" + packageId.getName() + "/" + packageId.getVersion())
                .child("contents.zip");
    }

    public Location packageContentsZipChecksum(final PackageId packageId) {
        return resolve("packages")
                .child(packageId.getVendor() + "/" + packageId.getName() + "/" + packageId.getVersion())
                .child("contents.zip.md5");
    }

    public Location packageContentsTxt(final PackageId packageId) {
        return resolve("packages")
                .child(packageId.getVendor() + "/" + packageId.getName() + "/" + packageId.getVersion())
                .child("contents.txt");
    }

    /**
     * Has no version segment, so every version of a package shares one updates directory.
     */
    public Location packageUpdatesDir(final PackageId packageId) {
        return resolve("packages").child(packageId.getVendor() + "/" + packageId.getName() + "/updates");
    }

    public Location availableUpdatesFile(final PackageId packageId) {
        return packageUpdatesDir(packageId).child("available-updates.txt");
    }

    /**
     * The version prefix keeps updates of different versions apart in that shared directory, e.g.
     * version 3, update 2 gives "3-2.zip".
     */
    public Location updateZip(final PackageId packageId, final int updateNumber) {
        return packageUpdatesDir(packageId).child(String.valueOf(packageId.getVersion()) + "-" + updateNumber + ".zip");
    }

    public Location updateZipChecksum(final PackageId packageId, final int updateNumber) {
        return packageUpdatesDir(packageId).child(String.valueOf(packageId.getVersion()) + "-" + updateNumber + ".zip.md5");
    }

    public Location packageContentsDir(final PackageId packageId) {
        return resolve("packages/" + packageId.getVendor() + "/" + packageId.getName() + "/" + packageId.getVersion())
                .child("contents");
    }

    /**
     * Named by the hex form of the given bytes, so equal inputs map to one file.
     */
    public Location checksumFile(final byte[] bytes) {
        return resolve("checksums/" + Hex.encode(bytes));
    }

    public Location fileByName(final FileNameScope scope, final String name) {
        // The name is appended unchanged, so any "/" in it adds path levels.
        return resolve("file-names/" + scope.getScope() + "/" + name);
    }

    /**
     * The UUID's standard string form is the file name.
     */
    public Location deviceIdFile(final UUID deviceId) {
        return resolve("device-ids/" + deviceId);
    }

    private Location resolve(final String path) {
        return root.child(path);
    }

}
