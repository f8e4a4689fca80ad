package com.drarovan.flt.packaging.core;

import java.io.IOException;
import java.util.zip.Deflater;

import unnamed.ArchiveWriter;
import unnamed.VirtualFile;

/**
 * Builder for creating collection files.
 */
public class CollectionWriter {

    /**
     * A collection lists other packages by id and holds no files. vendorName is recorded as the
     * authors.
     */
    public CollectionWriter(final PackageId packageId, final String title, final String description, final String notes, final String vendorName, final boolean isHidden) {
        collection = new CollectionInfo(packageId, title, description, notes, vendorName, isHidden);
    }

    /**
     * Each call adds the id and re-sorts the list; duplicates are not filtered.
     */
    public void addPackage(final PackageId packageId) {
        collection.addRequiredPackage(packageId);
    }

    /**
     * Writes the collection file.
     * @param outputFile The file the package will be written to.
     * @throws IOException
     */
    public void write(final VirtualFile outputFile) throws IOException {
        final ArchiveWriter writer = new ArchiveWriter();
        // The archive contains only info.json; the packages themselves are referenced by id.
        writer.addData("info.json", collection.serialize());
        writer.writeCompressed(outputFile, Deflater.BEST_COMPRESSION);
    }

    private final CollectionInfo collection;

}
