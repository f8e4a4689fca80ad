/*
 * Extends the shared index record with the fields of a content package, taking them from a
 * PackageInfo or from the index JSON and writing them back after the shared fields. Sizes are
 * stored as JSON longs, and the reader passes 0 as their default. Each version bound is a string
 * written only when set, so a null bound leaves no key and reads back as null.
 */
package com.drarovan.flt.packaging.core;

import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.json.scanner.JSONException;

import unnamed.InvalidVersionException;
import unnamed.Version;

/**
 * The index record of a content package: the shared fields, the installed and download sizes and
 * the range of program versions it needs (absent bounds are null).
 */
public class ContentPackageRecord extends PackageRecord {

    /**
     * Only the installed size is fixed at construction; the download size and both version bounds
     * have setters for later changes.
     */
    private final long installedSize;

    private long downloadSize;

    private Version minVersion;

    private Version maxVersion;

    public ContentPackageRecord(final PackageInfo info) {
        super(info);
        installedSize = info.getInstalledSize();
        downloadSize = info.getDownloadSize();
        minVersion = info.getMinVersion();
        maxVersion = info.getMaxVersion();
    }

    public ContentPackageRecord(final PackageId packageId, final JsonObject tree) throws JSONException, InvalidPackageIdException, InvalidVersionException {
        super(packageId, tree);
        installedSize = tree.getLong("installed_size", 0L);
        downloadSize = tree.getLong("download_size", 0L);
        final String min = tree.getString("min_version", null);
        // Version.parse may throw InvalidVersionException, which this constructor passes on;
        // PackageIndex.load turns it into an IOException.
        minVersion = min == null ? null : Version.parse(min);
        final String max = tree.getString("max_version", null);
        maxVersion = max == null ? null : Version.parse(max);
    }

    @Override
    protected void writeFields(final JsonObject tree) {
        // The shared fields are written first, so both sets of keys end up in one JSON object.
        super.writeFields(tree);
        tree.putLong("installed_size", installedSize);
        tree.putLong("download_size", downloadSize);
        if (minVersion != null) {
            tree.putString("min_version", minVersion.toString());
        }
        if (maxVersion != null) {
            tree.putString("max_version", maxVersion.toString());
        }
    }

    public void setDownloadSize(final long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public Version getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(final Version minVersion) {
        this.minVersion = minVersion;
    }

    public Version getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(final Version maxVersion) {
        this.maxVersion = maxVersion;
    }
}
