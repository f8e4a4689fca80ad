/*
 * Tests a package repository that imports built package zips into a folder tree. It writes an
 * index of available packages with an MD5 file, per-version contents zips, gzipped file lists and
 * contents, update zips between versions with a list of deleted files, and lookup folders by
 * checksum, file name and device id. Helpers write source files into a temp folder, build package
 * zips with a PackageBuilder and import two versions in order; each test then reads the resulting
 * files back. Package info updates, listing deleted files, malformed info files and collection
 * packages are covered too.
 */
package com.drarovan.flt.packaging.builder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.base.io.FileDigest;
import com.drarovan.base.json.parser.JsonParser;
import com.drarovan.flt.app.FloatApplication;
import com.drarovan.flt.device.DeviceDefinition;
import com.drarovan.flt.device.DeviceDefinitionType;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.packaging.core.ContentInfo;
import com.drarovan.flt.packaging.core.ContentKind;
import com.drarovan.flt.packaging.core.FormatVersions;
import com.drarovan.flt.packaging.core.InvalidInfoFileException;
import com.drarovan.flt.packaging.core.PackageBuilder;
import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.flt.packaging.core.PackageIndex;

import unnamed.ArchiveWriter;
import unnamed.VirtualFile;

class PackageRepositoryTest {

    /**
     * Device id written into the test device; the tests expect it as a folder name under
     * device-ids.
     */
    private static final UUID DEVICE = UUID.fromString("0f8fad5b-d9cb-469f-a165-70867728950e");

    @TempDir
    Path dir;

    /**
     * Collects the repository's log. The writer is opened with auto-flush, so each println reaches
     * it at once and the endsWith check sees the latest line.
     */
    private final StringWriter log = new StringWriter();

    /**
     * Everything the repository writes lies under repo, while source files and built zips lie
     * beside it in the temp folder.
     */
    private Path root() {
        return dir.resolve("repo");
    }

    private String text(final String path) throws Exception {
        return Files.readString(root().resolve(path));
    }

    private VirtualFile source(final String name, final String text) throws Exception {
        return new VirtualFile(Files.writeString(dir.resolve(name), text));
    }

    /**
     * Builds version N of acme/drums. A file with extension device goes under DEVICES with format
     * versions; any other file goes under SAMPLES with a copy action. Each file is stored at its
     * own file name.
     */
    private VirtualFile build(final int version, final VirtualFile... samples) throws Exception {
        final PackageBuilder builder = new PackageBuilder(new PackageId("acme", "drums", version), "Drums", "d", "", "Acme", null, null, false);
        for (final VirtualFile sample : samples) {
            final boolean device = sample.getExtension().equals("device");
            builder.addEntry(sample, device ? ContentKind.DEVICES : ContentKind.SAMPLES,
                device ? new FormatVersions("copy", 117, 3, 2) : new ContentInfo("copy"), List.of(), List.of(), sample.getName());
        }
        final VirtualFile file = new VirtualFile(dir.resolve("drums-" + version + ".zip"));
        builder.write(file);
        return file;
    }

    /**
     * Writes a device definition with the fixed id and version "2" to synth.device through the
     * file format. Callers give the format a repository before calling this.
     */
    private VirtualFile device() throws Exception {
        final DeviceDefinition device = (DeviceDefinition) DeviceDefinitionType.INSTANCE.newInstance();
        DeviceDefinitionType.INSTANCE.findMemberByName("id").setValue(device, DEVICE);
        DeviceDefinitionType.INSTANCE.findMemberByName("version").setValue(device, "2");
        FloatFileFormat.getInstance().write(dir.resolve("synth.device").toFile(), device, Map.of());
        return new VirtualFile(dir.resolve("synth.device"));
    }

    /**
     * Version 1 holds kick.wav, hat.wav and a device; version 2 a changed kick.wav only.
     */
    private PackageRepository importTwoVersions() throws Exception {
        // The repository is set before device() writes the device file, as the first test also
        // does.
        FloatFileFormat.getInstance().setRepository(FloatApplication.start());
        final PackageRepository repository = new PackageRepository(new VirtualFile(root()), new PrintWriter(log, true));
        repository.importPackage(build(1, source("kick.wav", "kick"), source("hat.wav", "hat"), device()));
        // Version 2 is imported after version 1; this order is what the tests read back as the 1-2
        // update.
        repository.importPackage(build(2, source("kick.wav", "kick 2")));
        return repository;
    }

    @Test
    void aPackageWithADeviceIsImportedWithoutTheStart() throws Exception {
        FloatFileFormat.getInstance().setRepository(FloatApplication.start());
        final VirtualFile device = device();
        // The packaging part used alone, as the package example uses it: the format was given no registry.
        FloatFileFormat.getInstance().setRepository(null);
        // With the registry cleared, the import still succeeds and still writes the device id
        // lookup.
        new PackageRepository(new VirtualFile(root()), new PrintWriter(log, true)).importPackage(build(1, device));
        // The lookup under device-ids/<id>/<version> lists the ids of package files holding that
        // device, one per line.
        assertEquals("acme/drums/devices/synth.device\n", text("device-ids/" + DEVICE + "/2"));
    }

    @Test
    void importingTwoVersionsWritesIndexContentsUpdateAndLookups() throws Exception {
        importTwoVersions();

        final List records = new ArrayList();
        // Both imported versions appear in the index.
        PackageIndex.load(new VirtualFile(root().resolve("available-packages-4.0")), records);
        assertEquals(2, records.size());
        // The .md5 file holds the raw digest bytes of the file beside it, not hex text.
        assertArrayEquals(FileDigest.compute(root().resolve("available-packages-4.0").toFile()), Files.readAllBytes(root().resolve("available-packages-4.0.md5")));
        final Path v1 = root().resolve("packages/acme/drums/1");
        assertArrayEquals(FileDigest.compute(v1.resolve("contents.zip").toFile()), Files.readAllBytes(v1.resolve("contents.zip.md5")));
        // contents.txt is gzipped JSON listing version 1's file ids, each written as
        // vendor/name/kind folder/file name.
        assertEquals("{\"files\":[\"acme/drums/samples/hat.wav\",\"acme/drums/samples/kick.wav\",\"acme/drums/devices/synth.device\"]}",
            new String(new GZIPInputStream(Files.newInputStream(v1.resolve("contents.txt"))).readAllBytes()));
        // Each content file is stored gzipped under contents, by kind folder and file name.
        assertEquals("kick", new String(new GZIPInputStream(Files.newInputStream(v1.resolve("contents/samples/kick.wav"))).readAllBytes()));

        // The 1-2 update holds the changed kick.wav and deleted-files.txt. That file lists the
        // version 1 files missing from version 2, here in path order, separated by newlines, with
        // no final newline.
        try (ZipFile update = new ZipFile(root().resolve("packages/acme/drums/updates/1-2.zip").toFile())) {
            assertEquals(List.of("samples/kick.wav", "deleted-files.txt"), update.stream().map(e -> e.getName()).toList());
            assertEquals("devices/synth.device\nsamples/hat.wav", new String(update.getInputStream(update.getEntry("deleted-files.txt")).readAllBytes()));
        }
        assertTrue(Files.exists(root().resolve("packages/acme/drums/updates/1-2.zip.md5")));
        assertEquals("1-2\n", text("packages/acme/drums/updates/available-updates.txt"));
        // Checksum lookups are named by the hex MD5 of the file's bytes. The bytes "kick" lead to
        // version 1's kick.wav, because version 2's kick.wav holds different bytes.
        assertEquals("acme/drums/samples/kick.wav\n", text("checksums/" + HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest("kick".getBytes()))));
        assertEquals("acme/drums/samples/hat.wav\n", text("file-names/samples/hat.wav"));
        // Both kick.wav files share one file-name lookup, one line each. Version 1's id carries no
        // version, while version 2's carries :2.
        assertEquals("acme/drums/samples/kick.wav\nacme/drums:2/samples/kick.wav\n", text("file-names/samples/kick.wav"));
        assertEquals("acme/drums/devices/synth.device\n", text("device-ids/" + DEVICE + "/2"));
    }

    @Test
    void packageInfoIsRewrittenOnlyWhenAFieldDiffersAndDeletedFilesAreListed() throws Exception {
        final PackageRepository repository = importTwoVersions();
        final String index = text("available-packages-4.0");
        final PackageId id = new PackageId("acme", "drums", 2);

        // The description matches the stored one, so the index text stays exactly equal.
        repository.updatePackageInfo(id, new PackageInfo(JsonParser.parse("{\"description\":\"d\"}"), "acme", ""));
        assertEquals(index, text("available-packages-4.0"));
        // Adding keywords makes a field differ, so the index is rewritten and the update is
        // logged.
        repository.updatePackageInfo(id, new PackageInfo(JsonParser.parse("{\"description\":\"d\",\"keywords\":\"kit\"}"), "acme", ""));
        assertTrue(text("available-packages-4.0").contains("\"keywords\":\"kit\""));
        assertTrue(log.toString().endsWith("Updating package info for package acme/drums:2" + System.lineSeparator()));

        // The new folder holds only samples/kick.wav, so compared with version 1 the device and
        // hat.wav are reported as deleted.
        Files.createDirectories(dir.resolve("new/samples"));
        Files.writeString(dir.resolve("new/samples/kick.wav"), "kick");
        assertEquals("devices/synth.device\nsamples/hat.wav", repository.listDeletedFiles(new PackageId("acme", "drums", 1), new VirtualFile(dir.resolve("new"))));
    }

    @Test
    void aMalformedInfoFileFailsAndLeavesTheIndex() throws Exception {
        final PackageRepository repository = importTwoVersions();
        final String index = text("available-packages-4.0");
        final ArchiveWriter writer = new ArchiveWriter();
        // info.json is cut off after "id", so it cannot be parsed.
        writer.addText("info.json", "{\"id\":", StandardCharsets.UTF_8);
        writer.write(new VirtualFile(dir.resolve("bad.zip")));

        assertThrows(InvalidInfoFileException.class, () -> repository.importPackage(new VirtualFile(dir.resolve("bad.zip"))));
        // The failed import leaves the index text as it was.
        assertEquals(index, text("available-packages-4.0"));
    }

    @Test
    void aCollectionListsBuiltTargetsAndThePreviousVersionOfOthers() throws Exception {
        // The context knows acme/bass at version 1. The bass target is added but never finished,
        // while drums is finished before the kit is written.
        final BuildContext context = new BuildContext(List.of(new PackageId("acme", "bass", 1)));
        final PackageInfo info = new PackageInfo(JsonParser.parse("{\"description\":\"All\"}"), "acme", "");
        final PackageTarget drums = new PackageTarget(context, new VirtualFile(dir.resolve("drums")), info);
        final PackageAssembler kit = new PackageAssembler(context, new VirtualFile(dir.resolve("kit")), info);
        kit.addEntry(drums);
        kit.addEntry(new PackageTarget(context, new VirtualFile(dir.resolve("bass")), info));
        drums.finish();
        final VirtualFile out = new VirtualFile(dir.resolve("kit.zip"));
        kit.writeTo(out);

        // A collection zip holds only info.json. Its required_packages joins the members' ids with
        // ';', and both are version 1, so neither has a version suffix.
        try (ZipFile zip = new ZipFile(out)) {
            assertEquals(List.of("info.json"), zip.stream().map(e -> e.getName()).toList());
            assertEquals("{\"id\":\"acme/kit\",\"title\":\"kit\",\"description\":\"All\",\"notes\":\"\",\"authors\":\"acme\",\"hidden\":false,"
                + "\"collection\":true,\"required_packages\":\"acme/bass;acme/drums\"}", new String(zip.getInputStream(zip.getEntry("info.json")).readAllBytes()));
        }
        // Writing the kit marks it as built in the context.
        assertTrue(context.isBuilt(kit));
    }
}
