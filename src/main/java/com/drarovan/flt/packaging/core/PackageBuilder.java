package com.drarovan.flt.packaging.core;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.Deflater;

import unnamed.AppVersion;
import unnamed.ArchiveWriter;
import unnamed.DebugAssert;
import unnamed.VirtualFile;

/**
 * Builder for creating package files.
 */
public class PackageBuilder {

    /**
     * The builder owns this info object; every addEntry call adds sizes, requirements and content
     * info to it before write serializes it.
     */
    public PackageBuilder(final PackageId packageId, final String title, final String description, final String notes, final String vendorName, final AppVersion minVersion, final AppVersion maxVersion, final boolean isHidden) {
        info = new PackageInfo(packageId, title, description, notes, vendorName, minVersion, maxVersion, isHidden);
    }

    /**
     * File is added to the package under the kind's folder and the given target path, and metaDataToInfo is merged into the info.
     * @throws IOException
     */
    public void addEntry(final VirtualFile file, final ContentKind kind, final ContentInfo metaDataToInfo, final List requiredFiles, final List requiredDevices, final String targetPath) throws IOException {
        // Both must be non-null: kind supplies the folder name, and metaDataToInfo is either
        // stored or merged below.
        assert DebugAssert.check(kind != null);
        assert DebugAssert.check(metaDataToInfo != null);

        // Book-keeping
        final long installedSize = file.getSize();
        info.addInstalledSize(installedSize);
        // Entries are keyed by source file, so adding the same file again replaces its target path
        // but adds its size to the installed size a second time.
        entries.put(file, kind.getFolderName() + "/" + targetPath);
        info.addRequiredFiles(requiredFiles);
        info.addRequiredDevices(requiredDevices);

        // Update info
        final ContentInfo subInfo = kind.getInfo(info);
        // The first entry of a kind stores metaDataToInfo itself in the info, and later entries of
        // that kind merge into that same object.
        if (subInfo == null) {
            kind.setInfo(info, metaDataToInfo);
        } else {
            subInfo.merge(metaDataToInfo);
        }
    }

    /**
     * Writes the package file.
     * @param outputFile The file the package will be written to.
     * @throws IOException
     */
    public void write(final VirtualFile outputFile) throws IOException {
        final ArchiveWriter writer = new ArchiveWriter();
        // The info is serialized only at write time, so it reflects every entry added before this
        // call.
        writer.addData("info.json", info.serialize());
        // HashMap iteration order applies, so files are not stored in the order they were added.
        for (final Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            final VirtualFile entryFile = (VirtualFile)entry.getKey();
            writer.addFile((String)entry.getValue(), entryFile);
        }
        // Level 9 deflate gives the smallest archive at the cost of write speed.
        writer.writeCompressed(outputFile, Deflater.BEST_COMPRESSION);
    }

    private final PackageInfo info;
    private final Map entries = new HashMap();
}
