/*
 * Holds the fields shared by package info files, read from a parsed JSON object or given directly,
 * and writes them back under the same keys. The JSON constructor turns both kinds of parse failure
 * into InvalidInfoFileException, so callers deal with one error type. serialize builds a fresh
 * JSON object, lets writeJson fill it (subclasses may add their own keys there) and encodes the
 * text as UTF-8. Subclasses supply the list of required packages.
 */
package com.drarovan.flt.packaging.core;

import java.nio.charset.StandardCharsets;
import java.util.List;

import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.json.scanner.JSONException;

/**
 * What every package info file holds: the package id (key "id"), title, description, notes,
 * authors and the hidden flag.
 */
public abstract class AbstractPackageInfo implements HasPackageId {

    private final PackageId packageId;

    private final String title;

    private final String description;

    private final String notes;

    private final String authors;

    private final boolean hidden;

    /**
     * The id is required; the texts default to "" and the flag to false.
     */
    protected AbstractPackageInfo(final JsonObject metaData) throws InvalidInfoFileException {
        try {
            // The id is read first, so a missing id, or one PackageId.parse rejects, aborts
            // construction before any other field is read.
            packageId = PackageId.parse(metaData.requireString("id"));
            title = metaData.getString("title", "");
            description = metaData.getString("description", "");
            notes = metaData.getString("notes", "");
            authors = metaData.getString("authors", "");
            hidden = metaData.getBoolean("hidden", false);
        } catch (final JSONException e) {
            // Only the message is carried over; the original exception is not attached as the
            // cause.
            throw new InvalidInfoFileException(e.getLocalizedMessage());
        } catch (final InvalidPackageIdException e) {
            throw new InvalidInfoFileException(e.getLocalizedMessage());
        }
    }

    protected AbstractPackageInfo(final String vendorName, final String name, final String title, final String description, final int version, final String notes, final String authors, final boolean isHidden) {
        // Builds the id from its three parts without parsing, so unlike the JSON constructor this
        // one declares no checked exception.
        this.packageId = new PackageId(vendorName, name, version);
        this.title = title;
        this.description = description;
        this.notes = notes;
        this.authors = authors;
        this.hidden = isHidden;
    }

    protected void writeJson(final JsonObject metaData) {
        // The id is written in its toString form, which the JSON constructor reads back with
        // PackageId.parse.
        metaData.putString("id", packageId.toString());
        metaData.putString("title", title);
        metaData.putString("description", description);
        metaData.putString("notes", notes);
        metaData.putString("authors", authors);
        metaData.putBoolean("hidden", hidden);
    }

    /**
     * The info.json text, UTF-8.
     */
    public byte[] serialize() {
        final JsonObject metaData = new JsonObject();
        writeJson(metaData);
        return metaData.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Plain package infos answer false; subclasses may override this.
     */
    public boolean isCollection() {
        return false;
    }

    public abstract List getRequiredPackages();

    @Override
    public PackageId getPackageId() {
        return packageId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
