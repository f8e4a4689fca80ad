/*
 * Reads and writes the repository index and looks records up by id. load parses the whole file and
 * builds a ContentPackageRecord for each entry unless it is flagged a collection. save does the
 * reverse, adding the flag for every record that is not a ContentPackageRecord, so a save and load
 * keeps each record's class. Records are written in the iteration order of the given collection.
 */
package com.drarovan.flt.packaging.core;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import com.drarovan.base.io.IoUtil;
import com.drarovan.base.io.WriteMode;
import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.json.parser.JsonParser;
import com.drarovan.base.json.scanner.JSONException;

import unnamed.InvalidVersionException;
import unnamed.VirtualFile;

/**
 * The repository's index file: a JSON object holding each package's record under its id, in
 * order; a collection's record has "collection": true.
 */
public final class PackageIndex {

    private PackageIndex() {
    }

    /**
     * Adds the records of the index file to records; a damaged index fails with IOException.
     */
    public static void load(final VirtualFile file, final List records) throws IOException {
        try {
            final JsonObject index = JsonParser.parseFile(file);
            for (final Object key : index.keys()) {
                final PackageId id = PackageId.parse((String) key);
                final JsonObject tree = index.getObject((String) key);
                // Records are appended, so entries already in the list stay, and loading twice
                // adds them again; find then returns the first match.
                records.add(tree.hasFlag("collection") ? new PackageRecord(id, tree) : new ContentPackageRecord(id, tree));
            }
        } catch (final JSONException | InvalidPackageIdException | InvalidVersionException e) {
            // Parse, id and version errors all become one IOException that names the file and
            // keeps the cause.
            throw new IOException("Invalid package index " + file + ": " + e.getLocalizedMessage(), e);
        }
    }

    public static void save(final VirtualFile file, final Collection records) throws IOException {
        final JsonObject index = new JsonObject();
        for (final Object item : records) {
            final PackageRecord record = (PackageRecord) item;
            final JsonObject tree = record.toJson();
            // The collection flag is added to the tree after toJson, so PackageRecord itself never
            // writes that key.
            if (!(record instanceof ContentPackageRecord)) {
                tree.putBoolean("collection", true);
            }
            index.putObject(record.getPackageId().toString(), tree);
        }
        IoUtil.writeText(index.toString(), file.createOutputStream(), StandardCharsets.UTF_8, WriteMode.STANDARD);
    }

    /**
     * The first record with that id, or null.
     */
    public static Object find(final List records, final PackageId packageId) {
        // Linear scan; each element must implement HasPackageId or the cast throws
        // ClassCastException.
        for (final Object record : records) {
            if (((HasPackageId) record).getPackageId().equals(packageId)) {
                return record;
            }
        }
        return null;
    }
}
