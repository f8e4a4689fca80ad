/*
 * Maintains a file-based package repository. It keeps an in-memory list of package records, loaded
 * from the available-packages index at construction and saved back with a checksum by saveIndex
 * after each change. importPackage replaces the record of an already indexed id in place; for a
 * new id it either adds a reference record or fully installs a content package. Installing writes
 * the contents zip, a gzipped JSON file list, a zip checksum, an update zip from the newest
 * earlier version, and a gzip-compressed extracted copy. It also writes lookup files under
 * checksums, file-names and device-ids that map files back to package lines. PackageLocator
 * supplies the paths.
 */
package com.drarovan.flt.packaging.builder;

import com.drarovan.base.io.FileDigest;
import com.drarovan.base.io.IoUtil;
import com.drarovan.base.io.WriteMode;
import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.flt.file.format.DocumentUtil;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.packaging.core.ContentPackageRecord;
import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.flt.packaging.core.InvalidInfoFileException;
import com.drarovan.flt.packaging.core.PackageContents;
import com.drarovan.flt.packaging.core.PackageReference;
import com.drarovan.flt.packaging.core.ContentKind;
import com.drarovan.flt.packaging.core.PackageIndex;
import com.drarovan.flt.packaging.core.PackageRecord;
import com.drarovan.flt.packaging.core.PackageRecordReader;
import com.drarovan.flt.packaging.core.PackageFileLine;
import com.drarovan.flt.packaging.manager.FilePackageStore;
import com.drarovan.flt.packaging.manager.PackageStore;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.zip.GZIPOutputStream;

import unnamed.ArchiveFileSystem;
import unnamed.ByteEncoding;
import unnamed.Checks;
import unnamed.DeviceFileType;
import unnamed.FileTypes;
import unnamed.Version;
import unnamed.VirtualFile;
import unnamed.ZipBuilder;

public class PackageRepository extends AbstractPackageRepository
{
    public PackageRepository(final VirtualFile rootDir, final PrintWriter log)
        throws IOException
    {
        this.rootDir = rootDir;
        manager = new com.drarovan.flt.packaging.manager.PackageLocator(this.rootDir);

        this.log = log;

        // A missing index file is not an error; the repository then starts with an empty package
        // list.
        final VirtualFile indexFile = manager.availablePackagesIndex();
        if (indexFile.exists())
            PackageIndex.load(indexFile, packages);
    }


    @Override
    public PackageStore createStore()
    {
        // Each call builds a new store over the same root directory this repository writes to.
        return new FilePackageStore(rootDir);
    }

    @Override
    public void updatePackageInfo(
        final PackageId ext, final PackageInfo info)
        throws IOException
    {
        final PackageRecord record = (PackageRecord) PackageIndex.find(packages, ext);
        // An id with no indexed record is silently ignored: nothing is logged or saved.
        if (record != null)
        {
            final String description = info.getDescription();
            final String keywords = info.getKeywords();
            final String vendorUrl = info.getVendorUrl();
            final String packUrl = info.getPackUrl();
            final Version minVersion = info.getMinVersion();
            final Version maxVersion = info.getMaxVersion();
            final boolean legacy = info.isLegacy();

            // Min and max versions exist only on content records, so reference records have just
            // the shared fields compared and updated.
            final ContentPackageRecord realInfo = record instanceof ContentPackageRecord ? (ContentPackageRecord) record : null;

            // Record description and keywords are dereferenced directly and must be non-null,
            // while URLs and versions go through Objects.equals, which accepts null on either
            // side. Example: only packUrl changing from empty to a URL makes this true, and then
            // every field is rewritten and the index saved once.
            final boolean needsUpdate =
                !record.getDescription().equals(description) ||
                    record.isLegacy() != legacy ||
                    !record.getKeywords().equals(keywords) ||
                    !Objects.equals(record.getVendorUrl(), vendorUrl) ||
                    !Objects.equals(record.getPackUrl(), packUrl) ||
                    (realInfo != null && (!Objects.equals(minVersion, realInfo.getMinVersion()) ||
                        !Objects.equals(maxVersion, realInfo.getMaxVersion())));

            if (needsUpdate)
            {
                log.println("Updating package info for package " + ext);
                record.setDescription(description);
                record.setLegacy(legacy);
                record.setKeywords(keywords);
                record.setVendorUrl(vendorUrl);
                record.setPackUrl(packUrl);
                if (realInfo != null)
                {
                    realInfo.setMinVersion(minVersion);
                    realInfo.setMaxVersion(maxVersion);
                }
                // The index and its checksum are rewritten only when some field differed.
                saveIndex();
            }
        }
    }

    @Override
    public void importPackage(final VirtualFile realFile)
        throws CannotConvertTypeException, InvalidClassIdentifierException,
        InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, IncorrectMaginNumberException,
        InvalidFileHeaderException, InvalidMetaDataClassNameException,
        InvalidMetaDataValueException, MissingMetaDataValueException,
        UnknownSerializationFormatException, UnnamedMetaValueException,
        UnsupportedFileFormatVersionException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, InvalidInfoFileException,
        UnknownClassIDException, UnknownClassNameException, IOException
    {
        final PackageRecordReader builder = PackageRecordReader.read(realFile);
        final PackageRecord packageRecord = builder.getRecord();

        final PackageId ext = packageRecord.getPackageId();
        final PackageRecord existingRecord = (PackageRecord) PackageIndex.find(packages, ext);
        // A re-imported id replaces the old record at the same position, keeping index order; no
        // contents zip, update zip or lookup files are written in this case.
        if (existingRecord != null)
        {
            final int index = packages.indexOf(existingRecord);
            packages.remove(index);
            packages.add(index, packageRecord);
            saveIndex();
        }
        else
        {
            // Readers that are not PackageContents are cast to PackageReference and only indexed.
            if (builder instanceof PackageContents)
                installPackage((PackageContents) builder);
            else
                addRecord((PackageReference) builder);
        }
    }

    private void addRecord(final PackageReference record)
        throws IOException
    {
        packages.add(record.getInfo());
        saveIndex();
    }

    /**
     * Order matters here. The contents zip must exist before its checksum, the update zip (which
     * mounts it), the download size and the extraction. The new record is appended only after
     * buildUpdate, so that search sees only previously indexed versions. If any step throws, the
     * index is left unchanged.
     */
    private void installPackage(final PackageContents contents)
        throws CannotConvertTypeException, InvalidClassIdentifierException,
        InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, IncorrectMaginNumberException,
        InvalidFileHeaderException, InvalidMetaDataClassNameException,
        InvalidMetaDataValueException, MissingMetaDataValueException,
        UnknownSerializationFormatException, UnnamedMetaValueException,
        UnsupportedFileFormatVersionException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
        UnknownClassIDException, UnknownClassNameException, IOException
    {
        final PackageId id = contents.getPackageId();
        final ContentPackageRecord info = contents.getInfo();
        final VirtualFile packageFile = manager.packageContentsZip(id);

        final ZipBuilder builder = new ZipBuilder();
        final VirtualFile packageDir = contents.getFiles();

        // Only content kinds whose folder exists in the package are added, each under its own
        // folder name inside the zip.
        for (final ContentKind kind: ContentKind.values())
        {
            final String folderName = kind.getFolderName();
            final VirtualFile dir = packageDir.resolve(folderName);
            if (dir.exists())
                builder.addDirectory(dir, folderName);
        }
        
        builder.writeTo(packageFile);

        final List entries = contents.getEntries();

        final VirtualFile packageListFile = manager.packageContentsTxt(id);
        // The file list is stored as UTF-8 JSON built from the contents' entries, gzip-compressed.
        final GZIPOutputStream gzOut = new GZIPOutputStream(packageListFile.createOutputStream());
        IoUtil.writeText(PackageFileLine.toJson(entries), gzOut, StandardCharsets.UTF_8, WriteMode.STANDARD);

        final VirtualFile zipChecksum = manager.packageContentsZipChecksum(id);
        // The digest is taken from the finished zip written just above.
        final byte[] checksum = FileDigest.compute(packageFile);
        IoUtil.writeBytes(zipChecksum, checksum);

        buildUpdate(contents);

        // The recorded download size is that of the full contents zip, not of any update zip.
        info.setDownloadSize(packageFile.getSize());

        final VirtualFile packageContentsDir = manager.packageContentsDir(id);
        // Extracting through GzipCompressor stores each file of the package gzip-compressed in its
        // contents directory.
        GzipCompressor.getInstance().extract(packageFile, packageContentsDir);

        // Checksum lookups are written only for samples and multi-samples, while file-name lookups
        // cover every content kind.
        writeChecksums(contents, ContentKind.SAMPLES);
        writeChecksums(contents, ContentKind.MULTI_SAMPLES);
        for (final ContentKind kind: ContentKind.values())
            writeFileNames(contents, kind);
        writeDeviceIds(contents);

        packages.add(info);
        saveIndex();
    }

    /**
     * Picks the indexed content record with the same name and the highest version below the new
     * one. Example: with versions 1, 3 and 2 indexed and 4 being installed, version 3 wins and an
     * update from 3 to 4 is built. A first version finds none and gets no update zip.
     */
    private void buildUpdate(final PackageContents contents)
        throws IOException
    {
        final PackageId packId = contents.getPackageId();
        ContentPackageRecord lastVersion = null;
        for (final PackageRecord lastEntry: (List<PackageRecord>) packages)
        {
            final PackageId lastId = lastEntry.getPackageId();
            // Reference records are skipped, since only content records have a contents zip to
            // diff against.
            if (lastEntry instanceof ContentPackageRecord &&
                lastId.sameNameAs(packId) && lastId.getVersion() < packId.getVersion() &&
                (lastVersion == null ||
                    lastVersion.getPackageId().getVersion() < lastId.getVersion()))
            {
                lastVersion = (ContentPackageRecord) lastEntry;
            }
        }

        if (lastVersion != null)
        {
            writeUpdateZip(lastVersion, contents);
        }
    }

    /**
     * Mounts both contents zips and writes an update zip of new or changed files plus a
     * deleted-files.txt listing removed paths. It then writes that zip's checksum and adds a
     * "from-to" line, such as "3-4", to the old version's available-updates file.
     */
    private void writeUpdateZip(
        final ContentPackageRecord lastInfo, final PackageContents newContents)
        throws IOException
    {
        final int toVersion = newContents.getPackageId().getVersion();
        final VirtualFile updateZipFile = manager.updateZip(lastInfo.getPackageId(), toVersion);

        log.println("Building update zip file " + updateZipFile);

        final VirtualFile oldRoot =  ArchiveFileSystem.getInstance().mount(
            manager.packageContentsZip(lastInfo.getPackageId()));
        final VirtualFile newRoot = ArchiveFileSystem.getInstance().mount(
            manager.packageContentsZip(newContents.getPackageId()));

        final ZipBuilder builder = new ZipBuilder();
        collectChangedFiles(newRoot, oldRoot, "", builder);

        final StringBuilder deletedFiles = new StringBuilder();
        collectDeletedFiles(oldRoot, newRoot, "", deletedFiles);
        // deleted-files.txt is added only when at least one file was removed.
        if (deletedFiles.length() > 0)
            builder.addText("deleted-files.txt", deletedFiles.toString(), StandardCharsets.UTF_8);

        builder.writeTo(updateZipFile);
        // Unmounting comes after writeTo because the builder was handed files that live inside the
        // mounted archives.
        ArchiveFileSystem.getInstance().unmount(oldRoot);
        ArchiveFileSystem.getInstance().unmount(newRoot);

        IoUtil.writeBytes(
            manager.updateZipChecksum(lastInfo.getPackageId(), toVersion),
            FileDigest.compute(updateZipFile));

        final VirtualFile updatesFile = manager.availableUpdatesFile(lastInfo.getPackageId());
        final OutputStreamWriter writer = new OutputStreamWriter(
            updatesFile.openOutputStream(true), StandardCharsets.UTF_8);
        try
        {
            final int fromVersion = lastInfo.getPackageId().getVersion();
            // The line holds both version numbers so a reader can tell which update each zip
            // provides.
            writer.write(fromVersion + "-" + toVersion + "\n");
        }
        finally
        {
            writer.close();
        }
    }

    /**
     * Walks the new tree recursively, building relative paths joined with "/" and with no leading
     * slash. A file is added when the old tree lacks that path or its content differs, so
     * identical files are left out. Directories themselves are never added, so an empty directory
     * is not carried over.
     */
    private void collectChangedFiles(
        final VirtualFile newFile, final VirtualFile oldRoot, final String path,
        final ZipBuilder builder)
        throws IOException
    {
        if (newFile.isDirectory())
        {
            for (final VirtualFile child: (List<VirtualFile>) newFile.listChildren())
            {
                collectChangedFiles(child, oldRoot, 
                    path.isEmpty() ? child.getName() : path + "/" + child.getName(),
                    builder);
            }
        }
        else
        {
            final VirtualFile oldFile = oldRoot.resolve(path);
            if (oldFile.exists())
            {
                if (!IoUtil.contentEquals(oldFile, newFile))
                    builder.addFile(path, newFile);
            }
            else
            {
                builder.addFile(path, newFile);
            }
        }
    }

    @Override
    public String listDeletedFiles(
        final PackageId packageId, final VirtualFile newRoot)
        throws IOException
    {
        // Version 0 is rejected, since there must already be a stored contents zip for this id to
        // compare against.
        assert Checks.verify(packageId.getVersion() >= 1);

        final StringBuilder buffer = new StringBuilder();
        final VirtualFile oldRoot = ArchiveFileSystem.getInstance().mount(
            manager.packageContentsZip(packageId));
        collectDeletedFiles(oldRoot, newRoot, "", buffer);
        ArchiveFileSystem.getInstance().unmount(oldRoot);
        return buffer.toString();
    }

    /**
     * Mirror of collectChangedFiles over the old tree: each file path missing from the new tree is
     * appended, separated by newlines with no trailing newline, for example "a/x.txt\nb.txt".
     */
    private void collectDeletedFiles(
        final VirtualFile oldFile, final VirtualFile newRoot, final String path, final StringBuilder buffer)
        throws IOException
    {
        if (oldFile.isDirectory())
        {
            for (final VirtualFile child: (List<VirtualFile>) oldFile.listChildren())
            {
                collectDeletedFiles(child, newRoot,
                    path.isEmpty() ? child.getName() : path + "/" + child.getName(),
                    buffer);
            }
        }
        else
        {
            final VirtualFile newFile = newRoot.resolve(path);
            if (!newFile.exists())
            {
                if (buffer.length() > 0)
                    buffer.append('\n');
                buffer.append(path);
            }
        }
    }

    /**
     * The checksum is computed from the index file just written, so the two always describe the
     * same content.
     */
    protected void saveIndex() throws IOException
    {
        final VirtualFile indexFile = manager.availablePackagesIndex();
        PackageIndex.save(indexFile, (Collection) packages);
        final byte[] checksum = FileDigest.compute(indexFile);
        IoUtil.writeBytes(manager.availablePackagesChecksum(), checksum);
    }

    /**
     * For each device definition in the package, writes a line naming this package, kind and file
     * path into device-ids/<id>/<version>. It does nothing when the package has no devices
     * directory.
     */
    private void writeDeviceIds(final PackageContents contents)
        throws CannotConvertTypeException,
        InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, IncorrectMaginNumberException,
        InvalidFileHeaderException, InvalidMetaDataClassNameException,
        InvalidMetaDataValueException, MissingMetaDataValueException,
        UnknownSerializationFormatException, UnnamedMetaValueException,
        UnsupportedFileFormatVersionException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, UnknownClassIDException,
        UnknownClassNameException, IOException
    {
        final VirtualFile deviceIdsDir = rootDir.resolve("device-ids");
        final VirtualFile devicesRoot = contents.getDirectoryFor(ContentKind.DEVICES);
        if (devicesRoot.exists())
            writeDeviceIdFiles(contents.getPackageId(), devicesRoot, deviceIdsDir, "");
    }

    private void writeDeviceIdFiles(
        final PackageId packageId, final VirtualFile files,
        final VirtualFile idsRoot, final String path)
        throws CannotConvertTypeException,
        InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, IncorrectMaginNumberException,
        InvalidFileHeaderException, InvalidMetaDataClassNameException,
        InvalidMetaDataValueException, MissingMetaDataValueException,
        UnknownSerializationFormatException, UnnamedMetaValueException,
        UnsupportedFileFormatVersionException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, UnknownClassIDException,
        UnknownClassNameException, IOException
    {
        if (files.isFile())
        {
            final var object = FileTypes.detect(files);
            // Only files detected as device files are parsed; any other file under the devices
            // folder is ignored.
            if (object instanceof DeviceFileType)
            {
                final var instance = (com.drarovan.flt.device.DeviceDefinition)
                    DocumentUtil.getRootObject(FloatFileFormat.getInstance().read(files));
                // Example: a definition with id X and version 2 writes to device-ids/X/2, so
                // several packages defining the same device version share one file.
                final VirtualFile idFile = idsRoot.resolve(
                    instance.getId().toString() + "/" + instance.getVersion());
                final Writer writer =
                    new OutputStreamWriter(idFile.openOutputStream(true), StandardCharsets.UTF_8);
                try
                {
                    final String id =
                        new PackageFileLine(packageId, ContentKind.DEVICES, path).toString();
                    writer.write(id + "\n");
                }
                finally
                {
                    writer.close();
                }
            }
        }
        else if (files.isDirectory())
        {
            for (final VirtualFile child: (List<VirtualFile>) files.listChildren())
            {
                final String name = child.getName();
                writeDeviceIdFiles(packageId, child, idsRoot, path.isEmpty() ? name : path + "/" + name);
            }
        }
    }

    /**
     * Lookup files are named by the encoded digest of each file's content, so identical files in
     * several packages share one checksum file, each writing its own line.
     */
    private void writeChecksums(final PackageContents contents, final ContentKind kind)
        throws IOException
    {
        final VirtualFile checksumsDir = rootDir.resolve("checksums");
        final VirtualFile dir = contents.getDirectoryFor(kind);
        writeChecksumFiles(contents.getInfo().getPackageId(), dir, checksumsDir, kind, "");
    }

    private void writeChecksumFiles(
        final PackageId packageId, final VirtualFile file, final VirtualFile checkSumDir,
        final ContentKind kind, final String path)
        throws IOException
    {
        if (file.isFile())
        {
            final byte[] checksum = FileDigest.compute(file);
            final String encodedChecksum = ByteEncoding.encode(checksum);
            final VirtualFile checksumFile = checkSumDir.resolve(encodedChecksum);

            final Writer writer = new OutputStreamWriter(
                checksumFile.openOutputStream(true), StandardCharsets.UTF_8);
            try
            {
                writer.write(new PackageFileLine(packageId, kind, path) + "\n");
            }
            finally
            {
                writer.close();
            }
        }
        else if (file.isDirectory())
        {
            for (final VirtualFile child: (List<VirtualFile>) file.listChildren())
            {
                final String name = child.getName();
                writeChecksumFiles(packageId, child, checkSumDir, kind, path.isEmpty() ? name : path + "/" + name);
            }
        }
    }

    private void writeFileNames(final PackageContents contents, final ContentKind kind)
        throws IOException
    {
        final String kindName = kind.getFolderName();
        final VirtualFile root = contents.getDirectoryFor(kind);
        if (root.exists())
        {
            final VirtualFile fileNamesDir = rootDir.resolve("file-names").resolve(kindName);
            writeFileNameFiles(contents.getInfo().getPackageId(), root, kind, fileNamesDir, "");
        }
    }

    /**
     * Lookup files are keyed by bare file name, not by path, so same-named files in different
     * folders or packages share one file, each writing its own package line.
     */
    private void writeFileNameFiles(
        final PackageId packageId, final VirtualFile file, final ContentKind kind,
        final VirtualFile nameDir, final String path)
        throws IOException
    {
        if (file.isFile())
        {
            final String filename = file.getName();
            final VirtualFile filenameFile = nameDir.resolve(filename);
            final Writer writer = new OutputStreamWriter(
                filenameFile.openOutputStream(true), StandardCharsets.UTF_8);
            try
            {
                writer.write(new PackageFileLine(packageId, kind, path) + "\n");
            }
            finally
            {
                writer.close();
            }
        }
        else if (file.isDirectory())
        {
            for (final VirtualFile child: (List<VirtualFile>) file.listChildren())
            {
                final String name = child.getName();
                writeFileNameFiles(packageId, child, kind, nameDir, path.isEmpty() ? name : path + "/" + name);
            }
        }
    }

    private final VirtualFile rootDir;
    /**
     * Raw list holding PackageRecord objects, in the order they are saved to the index.
     */
    private final List packages = new ArrayList();
    /**
     * Resolves every repository path used here: the index and its checksum, contents zips, file
     * lists, update zips and the update lists.
     */
    private final com.drarovan.flt.packaging.manager.PackageLocator manager;
    private final PrintWriter log;
}
