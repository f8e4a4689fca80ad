/*
 * Tests where a file package store's locator places each repository file. Contents lie under
 * packages/vendor/name/version, update zips and the update list under
 * packages/vendor/name/updates, and lookups under checksums, file-names and device-ids.
 */
package com.drarovan.flt.packaging.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.drarovan.flt.packaging.core.ContentKind;
import com.drarovan.flt.packaging.core.PackageId;

import unnamed.VirtualFile;

class PackageLocatorTest {

    @Test
    void pathsLieUnderTheRootByPackageVendorNameAndVersion() {
        final PackageLocator locator = new FilePackageStore(new VirtualFile("/repo")).getLocator();
        final PackageId id = new PackageId("acme", "drums", 3);
        assertEquals("/repo/packages/acme/drums/3/contents.zip.md5", locator.packageContentsZipChecksum(id).getPath());
        assertEquals("/repo/packages/acme/drums/3/contents", locator.packageContentsDir(id).getPath());
        // An update zip is named from the version it starts at to the one it reaches, here 3-4.
        assertEquals("/repo/packages/acme/drums/updates/3-4.zip", locator.updateZip(id, 4).getPath());
        assertEquals("/repo/packages/acme/drums/updates/available-updates.txt", locator.availableUpdatesFile(id).getPath());
        // Checksum bytes become lowercase hex, two digits each: 0 gives 00 and -1 gives ff.
        assertEquals("/repo/checksums/00ff", locator.checksumFile(new byte[] { 0, -1 }).getPath());
        // The kind's folder name is used in the path, multi-samples for MULTI_SAMPLES.
        assertEquals("/repo/file-names/multi-samples/a.wav", locator.fileByName(ContentKind.MULTI_SAMPLES, "a.wav").getPath());
        assertEquals("/repo/device-ids/0f8fad5b-d9cb-469f-a165-70867728950e",
            locator.deviceIdFile(UUID.fromString("0f8fad5b-d9cb-469f-a165-70867728950e")).getPath());
    }
}
