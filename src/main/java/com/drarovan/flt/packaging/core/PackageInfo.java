/*
 * Models a package's info.json: sizes, required packaged files and devices, optional per-kind
 * content sections and an optional application version range, on top of the fields kept by
 * AbstractPackageInfo. An instance is read from a file or a JSON object, or built in memory
 * through addInstalledSize, addRequiredFiles, addRequiredDevices and the section setters.
 * writeJson emits the same keys that the JSON constructor reads. The required package list is
 * never set directly: rebuildPackages derives it from the required files whenever those change.
 */
package com.drarovan.flt.packaging.core;

import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.json.parser.JsonReader;
import com.drarovan.base.json.scanner.JSONException;
import com.drarovan.flt.device.DeviceId;
import com.drarovan.flt.device.DeviceSorting;
import com.drarovan.flt.device.InvalidDeviceIdException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AppVersion;
import unnamed.DebugAssert;
import unnamed.VirtualFile;
import unnamed.InvalidVersionException;
import unnamed.ReleaseType;

/**
 * Describes the content of a package (info.json).
 */
public class PackageInfo extends AbstractPackageInfo {

    public static PackageInfo readInfo(final VirtualFile file) throws InvalidInfoFileException, IOException {
        // Parse errors in the JSON text become InvalidInfoFileException, while IOException passes
        // through unchanged.
        try {
            final JsonObject metaData = JsonReader.read(file);
            return new PackageInfo(metaData);
        } catch (final JSONException e) {
            throw new InvalidInfoFileException(e.getLocalizedMessage());
        }
    }

    public PackageInfo(final JsonObject metaData) throws InvalidInfoFileException {
        super(metaData);
        try {
            // Missing sizes default to 0, and missing required_file_ids or required_device_ids
            // default to an empty string, so a minimal info object still loads.
            downloadSize = metaData.getLong("download_size", 0L);
            installedSize = metaData.getLong("installed_size", 0L);

            final String requiredFileIds = metaData.getString("required_file_ids", "");
            try {
                final List requiredFileList = PackagedFileId.parseList(requiredFileIds);
                requiredFiles.addAll(requiredFileList);
            } catch (final InvalidPackagedFileIdException e) {
                throw new InvalidInfoFileException("Invalid required packaged file ids: "+e.getLocalizedMessage());
            }
            // This must follow loading the files, because the package list is derived from them.
            rebuildPackages();

            final String requiredDeviceIds = metaData.getString("required_device_ids", "");
            try {
                final List requiredDeviceList = DeviceId.parseList(requiredDeviceIds);
                requiredDevices.addAll(requiredDeviceList);
            } catch (final InvalidDeviceIdException e) {
                throw new InvalidInfoFileException("Invalid required device ids: "+e.getLocalizedMessage());
            }

            if (metaData.has("samples_info")) {
                // Each content section is optional and stays null when its key is absent. Samples
                // and multi-samples use plain ContentInfo, and the other sections carry format
                // versions.
                samplesInfo = new ContentInfo(metaData.getObject("samples_info"));
            }
            if (metaData.has("multi_samples_info")) {
                multiSamplesInfo = new ContentInfo(metaData.getObject("multi_samples_info"));
            }
            if (metaData.has("clips_info")) {
                clipsInfo = new FormatVersions(metaData.getObject("clips_info"));
            }
            if (metaData.has("devices_info")) {
                devicesInfo = new FormatVersions(metaData.getObject("devices_info"));
            }
            if (metaData.has("presets_info")) {
                presetsInfo = new FormatVersions(metaData.getObject("presets_info"));
            }
            if (metaData.has("templates_info")) {
                // Only templates go through read, which supplies default values for missing
                // version keys. The other FormatVersions sections take their keys as given.
                templatesInfo = FormatVersions.read(metaData.getObject("templates_info"));
            }
            if (metaData.has("songs_info")) {
                songsInfo = new FormatVersions(metaData.getObject("songs_info"));
            }

            AppVersion minVersion = null;
            AppVersion maxVersion = null;
            final String minVersionStr = metaData.getString("min_version", (String)null);
            if (minVersionStr != null) {
                minVersion = AppVersion.parse(minVersionStr);
            }
            final String maxVersionStr = metaData.getString("max_version", (String)null);
            if (maxVersionStr != null) {
                maxVersion = AppVersion.parse(maxVersionStr);
                // A max version that is not a release version is rejected, while a min version of
                // any release type is accepted.
                if (maxVersion.getReleaseType() != ReleaseType.RELEASE) {
                    throw new InvalidInfoFileException("Max version must be a release version");
                }
            }
            if (minVersion != null && maxVersion != null) {
                // Both bounds are optional. When both are present, equal bounds pass and a min
                // above the max fails.
                if (minVersion.compareTo(maxVersion) > 0) {
                    throw new InvalidInfoFileException("Min version must be less than max version");
                }
            }
            // The fields are assigned only after both checks pass.
            this.minVersion = minVersion;
            this.maxVersion = maxVersion;

        } catch (final JSONException e) {
            throw new InvalidInfoFileException(e.getLocalizedMessage());
        } catch (final InvalidVersionException e) {
            throw new InvalidInfoFileException(e.getLocalizedMessage());
        }
    }

    /**
     * Starts with zero sizes, no requirements and no content sections.
     */
    public PackageInfo(final String vendorName, final String name, final String title, final String description, final int version, final String notes, final String authors, final AppVersion minVersion, final AppVersion maxVersion, final boolean isHidden) {
        super(vendorName, name, title, description, version, notes, authors, isHidden);
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
    }
    public PackageInfo(
            final PackageId packageId,
            final String title,
            final String description,
            final String notes,
            final String vendorName,
            final AppVersion minVersion,
            final AppVersion maxVersion,
            final boolean isHidden
    ) {
        // As in CollectionInfo, vendorName goes into the authors position.
        this(packageId.getVendor(), packageId.getName(), title, description, packageId.getVersion(), notes, vendorName, minVersion, maxVersion, isHidden);
    }

    @Override
    protected void writeJson(final JsonObject metaData) {
        super.writeJson(metaData);
        metaData.putLong("download_size", downloadSize);
        metaData.putLong("installed_size", installedSize);
        // Id lists are stored as joined strings. A section or version bound is written only when
        // set, and the JSON constructor reads an absent one back as null.
        metaData.putString("required_file_ids", PackagedFileId.join(requiredFiles));
        metaData.putString("required_device_ids", DeviceId.join(requiredDevices));

        if (samplesInfo != null) {
            metaData.putObject("samples_info", samplesInfo.toJson());
        }
        if (multiSamplesInfo != null) {
            metaData.putObject("multi_samples_info", multiSamplesInfo.toJson());
        }
        if (clipsInfo != null) {
            metaData.putObject("clips_info", clipsInfo.toJson());
        }
        if (devicesInfo != null) {
            metaData.putObject("devices_info", devicesInfo.toJson());
        }
        if (presetsInfo != null) {
            metaData.putObject("presets_info", presetsInfo.toJson());
        }
        if (templatesInfo != null) {
            metaData.putObject("templates_info", templatesInfo.toJson());
        }
        if (songsInfo != null) {
            metaData.putObject("songs_info", songsInfo.toJson());
        }

        if (minVersion != null) {
            metaData.putString("min_version", minVersion.toString());
        }
        if (maxVersion != null) {
            metaData.putString("max_version", maxVersion.toString());
        }
    }

    public long getDownloadSize() {
        return downloadSize;
    }
    public void setDownloadSize(final long downloadSize) {
        // The size must be positive, which is checked only with assertions enabled.
        assert DebugAssert.check(downloadSize > 0);
        this.downloadSize = downloadSize;
    }

    public long getInstalledSize() {
        return installedSize;
    }
    public void addInstalledSize(final long delta) {
        // Sizes accumulate across entries, and negative deltas are refused in assertion builds.
        // For example, adding files of 100 and 250 bytes gives 350.
        assert DebugAssert.check(delta >= 0);
        this.installedSize += delta;
    }

    @Override
    public List getRequiredPackages() {
        // Read-only live view of the list that rebuildPackages maintains.
        return Collections.unmodifiableList(requiredPackages);
    }

    public FormatVersions getClipsInfo() {
        return clipsInfo;
    }
    public void setClipsInfo(final FormatVersions clipsInfo) {
        this.clipsInfo = clipsInfo;
    }

    /**
     * Same field as getSamplesInfo and setSamplesInfo, so either pair reads and writes
     * samplesInfo.
     */
    public ContentInfo getSampleData() {
        return samplesInfo;
    }
    public void setSampleData(final ContentInfo sampleData) {
        this.samplesInfo = sampleData;
    }

    public ContentInfo getSamplesInfo() {
        return samplesInfo;
    }
    public void setSamplesInfo(final ContentInfo sampleInfo) {
        this.samplesInfo = sampleInfo;
    }

    public ContentInfo getMultiSamplesInfo() {
        return multiSamplesInfo;
    }
    public void setMultiSamplesInfo(final ContentInfo multiSamplesInfo) {
        this.multiSamplesInfo = multiSamplesInfo;
    }

    public FormatVersions getDevicesInfo() {
        return devicesInfo;
    }
    public void setDevicesInfo(final FormatVersions devicesInfo) {
        this.devicesInfo = devicesInfo;
    }

    public FormatVersions getPresetsInfo() {
        return presetsInfo;
    }
    public void setPresetsInfo(final FormatVersions presetsInfo) {
        this.presetsInfo = presetsInfo;
    }

    public FormatVersions getTemplatesInfo() {
        return templatesInfo;
    }
    public void setTemplatesInfo(final FormatVersions templatesInfo) {
        this.templatesInfo = templatesInfo;
    }

    public FormatVersions getSongsInfo() {
        return songsInfo;
    }
    public void setSongsInfo(final FormatVersions songsInfo) {
        this.songsInfo = songsInfo;
    }

    public AppVersion getMinVersion() {
        return minVersion;
    }
    public void setMinVersion(final AppVersion minVersion) {
        this.minVersion = minVersion;
    }

    public AppVersion getMaxVersion() {
        return maxVersion;
    }
    public void setMaxVersion(final AppVersion maxVersion) {
        this.maxVersion = maxVersion;
    }

    public void addRequiredFiles(final List requiredFiles) {
        // Works on a sorted copy, so the caller's list is left unchanged.
        final List newRequiredFiles = new ArrayList(requiredFiles);
        IdSorting.sortFileIds(newRequiredFiles);

        // Files of this package itself are not requirements
        for (final Iterator iter = newRequiredFiles.iterator(); iter.hasNext(); ) {
            final PackagedFileId requiredFile = (PackagedFileId)iter.next();
            final PackageId packageId = requiredFile.getPackageId();
            // Comparing by name drops the package's own files at any version, not just the current
            // one.
            if (packageId.sameNameAs(getPackageId())) {
                iter.remove();
            }
        }

        for (final PackagedFileId requiredFile : (List<PackagedFileId>) newRequiredFiles) {
            // Ids already present are skipped. New ones are appended in sorted order after the
            // existing ones, and the whole list is not re-sorted.
            if (!this.requiredFiles.contains(requiredFile)) {
                this.requiredFiles.add(requiredFile);
            }
        }
        // Refreshes requiredPackages from the merged file list.
        rebuildPackages();
    }

    private void rebuildPackages() {
        // The list is rebuilt from scratch with one entry per required file, so two files from one
        // package add that package twice.
        requiredPackages.clear();
        for (final PackagedFileId requiredFile : (List<PackagedFileId>) requiredFiles) {
            final PackageId packageId = requiredFile.getPackageId();
            // Files loaded from JSON are not filtered for self-reference, so on that path only
            // this assertion checks them.
            assert DebugAssert.check(!packageId.sameNameAs(getPackageId()));
            requiredPackages.add(packageId);
        }
        IdSorting.sortPackageIds(requiredPackages);
    }

    public void addRequiredDevices(final List requiredDevices) {
        // Devices are appended without a duplicate check, and the whole list is then re-sorted.
        this.requiredDevices.addAll(requiredDevices);
        DeviceSorting.sort(this.requiredDevices);
    }

    private long downloadSize;
    private long installedSize;
    /**
     * Required packaged file ids, deduplicated on add and used as the source for requiredPackages.
     */
    private final List requiredFiles = new ArrayList();
    private final List requiredPackages = new ArrayList();
    private final List requiredDevices = new ArrayList();
    /**
     * Content sections, where null means the package has no content of that kind.
     */
    private ContentInfo samplesInfo;
    private ContentInfo multiSamplesInfo;
    private FormatVersions clipsInfo;
    private FormatVersions devicesInfo;
    private FormatVersions presetsInfo;
    private FormatVersions songsInfo;
    private FormatVersions templatesInfo;
    private AppVersion minVersion;
    private AppVersion maxVersion;

}
