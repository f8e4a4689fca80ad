package com.drarovan.flt.packaging.core;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.json.parser.JsonReader;
import com.drarovan.base.json.scanner.JSONException;

import unnamed.VirtualFile;
import unnamed.ZipExtractor;

/**
 * Reads a package file into its index record: a collection gives a PackageReference, any other
 * package a PackageContents with its files.
 */
public abstract class PackageRecordReader {

    /**
     * Unpacks the package into a temporary folder (removed when the program ends) and reads its
     * info.json.
     */
    public static PackageRecordReader read(final VirtualFile packageFile) throws InvalidInfoFileException, IOException {
        final VirtualFile dir = new VirtualFile(Files.createTempDirectory("package"));
        new ZipExtractor().extract(packageFile, dir);
        try (Stream<Path> files = Files.walk(dir.toPath())) {
            files.forEach(path -> path.toFile().deleteOnExit());
        }
        try {
            final JsonObject info = JsonReader.read(dir.resolve("info.json"));
            if (info.hasFlag("collection")) {
                return new PackageReference(new CollectionInfo(info));
            }
            return new PackageContents(new PackageInfo(info), dir);
        } catch (final JSONException e) {
            throw new InvalidInfoFileException(e.getLocalizedMessage());
        }
    }

    public abstract PackageRecord getRecord();
}
