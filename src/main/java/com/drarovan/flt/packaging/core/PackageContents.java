package com.drarovan.flt.packaging.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import unnamed.VirtualFile;

/**
 * A content package read from its file: its record and the unpacked folder of its files.
 */
public class PackageContents extends PackageRecordReader {

    private final ContentPackageRecord record;

    private final VirtualFile files;

    PackageContents(final PackageInfo info, final VirtualFile files) {
        record = new ContentPackageRecord(info);
        this.files = files;
    }

    public PackageId getPackageId() {
        return record.getPackageId();
    }

    public ContentPackageRecord getInfo() {
        return record;
    }

    @Override
    public PackageRecord getRecord() {
        return record;
    }

    /**
     * The unpacked package: info.json and a folder per kind of content.
     */
    public VirtualFile getFiles() {
        return files;
    }

    public VirtualFile getDirectoryFor(final ContentKind kind) {
        return files.resolve(kind.getFolderName());
    }

    /**
     * A line per file of the package, kind by kind, each sorted by its path in the kind's folder.
     */
    public List getEntries() throws IOException {
        final List entries = new ArrayList();
        for (final ContentKind kind : ContentKind.values()) {
            final Path dir = getDirectoryFor(kind).toPath();
            if (Files.isDirectory(dir)) {
                try (Stream<Path> walk = Files.walk(dir)) {
                    walk.filter(Files::isRegularFile).sorted().forEach(path -> entries.add(
                        new PackageFileLine(getPackageId(), kind, dir.relativize(path).toString().replace(File.separatorChar, '/'))));
                }
            }
        }
        return entries;
    }
}
