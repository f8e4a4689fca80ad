/*
 * Records the minimum document version, file format version and serialization format id that a
 * kind of packaged content needs, on top of the action kept by ContentInfo. Values come from the
 * constructor or from an info object. merge raises each of the three to the larger of both sides,
 * so combined content demands the strictest requirement. isCompatible then tests the three values
 * against a file format.
 */
package com.drarovan.flt.packaging.core;

import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.json.scanner.JSONException;
import com.drarovan.flt.file.format.FloatFileFormat;

/**
 * Format versions required by packaged content.
 */
public class FormatVersions extends ContentInfo {

    public FormatVersions(
            final String action,
            final int documentVersion,
            final int fileFormatVersion,
            final int serializationFormatId
    ) {
        super(action);
        this.documentVersion = documentVersion;
        this.fileFormatVersion = fileFormatVersion;
        this.serializationFormatId = serializationFormatId;
    }

    public FormatVersions(final JsonObject metaData) throws InvalidInfoFileException {
        super(metaData);
        try {
            documentVersion = metaData.getInt("document_version");
            fileFormatVersion = metaData.getInt("file_format_version");
            serializationFormatId = metaData.getInt("serialization_format_id");
        } catch (final JSONException e) {
            throw new InvalidInfoFileException(e.getLocalizedMessage());
        }
    }

    public static FormatVersions read(final JsonObject metaData) throws InvalidInfoFileException {
        // Unlike the constructor, this fills absent keys with fixed defaults, and it writes them
        // into the passed object itself before parsing.
        if (!metaData.has("document_version")) {
            metaData.putInt("document_version", 117);
        }
        if (!metaData.has("file_format_version")) {
            metaData.putInt("file_format_version", 1);
        }
        if (!metaData.has("serialization_format_id")) {
            metaData.putInt("serialization_format_id", 2);
        }
        return new FormatVersions(metaData);
    }

    @Override
    protected void writeJson(final JsonObject metaData) {
        super.writeJson(metaData);
        metaData.putInt("document_version", documentVersion);
        metaData.putInt("file_format_version", fileFormatVersion);
        metaData.putInt("serialization_format_id", serializationFormatId);
    }

    public int getDocumentVersion() {
        return documentVersion;
    }

    public int getFileFormatVersion() {
        return fileFormatVersion;
    }

    public int getSerializationFormatId() {
        return serializationFormatId;
    }

    @Override
    public void merge(final ContentInfo other) {
        super.merge(other);
        // Throws ClassCastException if other is not a FormatVersions. Each field is maximized
        // separately, so merging (5, 1, 2) with (7, 1, 1) yields (7, 1, 2).
        final FormatVersions otherFormatVersions = (FormatVersions)other;
        documentVersion = Math.max(otherFormatVersions.documentVersion, documentVersion);
        fileFormatVersion = Math.max(otherFormatVersions.fileFormatVersion, fileFormatVersion);
        serializationFormatId = Math.max(otherFormatVersions.serializationFormatId, serializationFormatId);
    }

    public boolean isCompatible(final FloatFileFormat fileFormat) {
        // All three conditions must hold: the serialization id must resolve in fileFormat, the
        // file format version must be at most 3, and the format's document version must reach the
        // required one. A requirement of 7 therefore fails against a format at 6.
        return fileFormat.getSerializationFormat(getSerializationFormatId()) != null &&
                (3 >= getFileFormatVersion())
                && fileFormat.getDocumentVersion() >= getDocumentVersion();
    }

    private int documentVersion;
    private int fileFormatVersion;
    private int serializationFormatId;

}
