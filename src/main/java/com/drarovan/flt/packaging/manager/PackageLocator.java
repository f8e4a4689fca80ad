/*
 * Maps each kind of package-store artifact to a location under one root VirtualFile, so callers
 * ask for a file by meaning rather than building paths themselves. Every lookup goes through
 * resolve, which hands a relative path to root.child. Package files nest by vendor, name and
 * version, while update files share one directory per vendor and name.
 */
package com.drarovan.flt.packaging.manager;

import java.util.UUID;

import unnamed.Hex;
import unnamed.VirtualFile;
import com.drarovan.flt.packaging.core.FileNameScope;
import com.drarovan.flt.packaging.core.PackageId;

public class PackageLocator {

    /**
     * Base every returned location hangs from; set once in the constructor.
     */
    private final VirtualFile root;

    public PackageLocator(final VirtualFile root) {
        this.root = root;
    }

    public VirtualFile availablePackagesIndex() {
        return resolve("available-packages-4.0");
    }

    public VirtualFile availablePackagesChecksum() {
        return resolve("available-packages-4.0.md5");
    }

    /**
     * For vendor acme, name tool, version 2 this yields packages, then acme/tool/2, then
     * contents.zip.
     */
    public VirtualFile packageContentsZip(final PackageId packageId) {
        return resolve("packages")
                .child(packageId.getVendor() + "/" + packageId.getName() + "/" + packageId.getVersion())
                .child("contents.zip");
    }

    public VirtualFile packageContentsZipChecksum(final PackageId packageId) {
        return resolve("packages")
                .child(packageId.getVendor() + "/" + packageId.getName() + "/" + packageId.getVersion())
                .child("contents.zip.md5");
    }

    public VirtualFile packageContentsTxt(final PackageId packageId) {
        return resolve("packages")
                .child(packageId.getVendor() + "/" + packageId.getName() + "/" + packageId.getVersion())
                .child("contents.txt");
    }

    /**
     * Not split by version, so updates for every version of a package share this directory and the
     * version moves into each file name.
     */
    public VirtualFile packageUpdatesDir(final PackageId packageId) {
        return resolve("packages").child(packageId.getVendor() + "/" + packageId.getName() + "/updates");
    }

    public VirtualFile availableUpdatesFile(final PackageId packageId) {
        return packageUpdatesDir(packageId).child("available-updates.txt");
    }

    /**
     * For version 3 and update 7 the file is named 3-7.zip inside the updates directory.
     */
    public VirtualFile updateZip(final PackageId packageId, final int updateNumber) {
        return packageUpdatesDir(packageId).child(String.valueOf(packageId.getVersion()) + "-" + updateNumber + ".zip");
    }

    public VirtualFile updateZipChecksum(final PackageId packageId, final int updateNumber) {
        return packageUpdatesDir(packageId).child(String.valueOf(packageId.getVersion()) + "-" + updateNumber + ".zip.md5");
    }

    public VirtualFile packageContentsDir(final PackageId packageId) {
        return resolve("packages/" + packageId.getVendor() + "/" + packageId.getName() + "/" + packageId.getVersion())
                .child("contents");
    }

    /**
     * Named by the hex encoding of the given bytes, so equal byte arrays resolve to the same file.
     */
    public VirtualFile checksumFile(final byte[] bytes) {
        return resolve("checksums/" + Hex.encode(bytes));
    }

    public VirtualFile fileByName(final FileNameScope scope, final String name) {
        return resolve("file-names/" + scope.getScope() + "/" + name);
    }

    /**
     * Uses the UUID's standard string form as the file name.
     */
    public VirtualFile deviceIdFile(final UUID deviceId) {
        return resolve("device-ids/" + deviceId);
    }

    private VirtualFile resolve(final String path) {
        return root.child(path);
    }

}
